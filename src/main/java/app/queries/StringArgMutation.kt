/*
 * Describes a mutation that carries one required String variable, value. serializeVariables writes
 * that variable under a name taken from StringCipher and then decoded.
 * StringArgMutationResponseAdapter parses the response, and rootField() types the root as
 * MutationType with StringArgMutationSelections. As a data class, equality and hashCode depend on
 * value alone, and toString is replaced by a custom form.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import types.MutationType

import adapters.StringArgMutationResponseAdapter

import selections.StringArgMutationSelections

import unnamed.StringCipher

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName")
data class StringArgMutation(
    @JvmField val value: String
) : Mutation<Mutation.Data> {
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
   * Emits only one name/value pair and never opens or closes an object, so the caller must already
   * have the writer inside a JSON object. The name has to be written before the value.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(StringDecoder.decode(StringCipher.lookup(11593)))
    StringAdapter.toJson(writer, customScalarAdapters, value)
  }

  override fun adapter(): Adapter<Mutation.Data> = StringArgMutationResponseAdapter.obj() as Adapter<Mutation.Data>

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = StringDecoder.decode(""),
          type = MutationType.type
      ).selections(StringArgMutationSelections.selections)
      .build()

  /**
   * Overrides the data-class toString with a decoded prefix, the raw value and a closing
   * parenthesis; for value "a" the result ends in "a)".
   */
  override fun toString() = StringBuilder().apply {
    append(StringDecoder.decode(""))
    append(value)
    append(')')
  }.toString()

  companion object;
}
