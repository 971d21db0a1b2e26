package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import adapters.NoArgMutationDataAdapter

import schema.MutationType

import selections.NoArgMutationSelections

class NoArgMutation : Mutation<NoArgMutationData> {
  override fun document(): String = error(u8.BlF(""))

  override fun name(): String = u8.BlF("")

  override fun id(): String = u8.BlF("")

  override fun adapter(): Adapter<NoArgMutationData> = NoArgMutationDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      u8.BlF(""), MutationType.type).selections(NoArgMutationSelections.root).build()
}
