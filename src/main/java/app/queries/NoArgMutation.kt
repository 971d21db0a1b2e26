/*
 * Defines a GraphQL mutation with no variables, whose response NoArgMutationDataAdapter reads
 * under a MutationType root. The class does not override equals or hashCode, so two instances
 * compare by identity only.
 */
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
  /**
   * Throws IllegalStateException on every call via error.
   */
  override fun document(): String = error(StringDecoder.decode(""))

  override fun name(): String = StringDecoder.decode("")

  override fun id(): String = StringDecoder.decode("")

  override fun adapter(): Adapter<NoArgMutationData> = NoArgMutationDataAdapter.obj()

  /**
   * Writes nothing, since the class holds no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      StringDecoder.decode(""), MutationType.type).selections(NoArgMutationSelections.root).build()
}
