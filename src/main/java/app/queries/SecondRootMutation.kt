/*
 * Describes a mutation with no variables rooted at MutationType. It selects
 * SecondRootMutationSelections, and SecondRootMutationResponseAdapter parses its response. Only
 * name(), id(), adapter() and rootField() produce values. document() throws IllegalStateException
 * through error(), so callers must not rely on it for the operation text.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import types.MutationType

import adapters.SecondRootMutationResponseAdapter

import selections.SecondRootMutationSelections

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName")
class SecondRootMutation : Mutation<Mutation.Data> {
  override fun document(): String {
    error(StringDecoder.decode(""))
  }

  override fun name(): String {
    return StringDecoder.decode("")
  }

  override fun id(): String {
    return StringDecoder.decode("")
  }

  /**
   * Left empty because there are no variables to write, so the writer is not touched.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Mutation.Data> = SecondRootMutationResponseAdapter.obj() as Adapter<Mutation.Data>

  /**
   * Builds a new CompiledField on each call, naming the root from a decoded string and attaching
   * the selection list that describes which fields the response holds.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = StringDecoder.decode(""),
          type = MutationType.type
      ).selections(SecondRootMutationSelections.selections)
      .build()

  companion object;
}
