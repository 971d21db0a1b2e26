/*
 * Describes a query that carries one required String variable, value, with a ProfileType root and
 * StringArgQuerySelections. StringArgQueryResponseAdapter parses the response. The variable name
 * comes from StringCipher index 11590, the same index ThreeArgQuery uses for its first variable.
 * Equality and hashCode follow the single constructor field, and document() throws
 * IllegalStateException.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import types.ProfileType

import adapters.StringArgQueryResponseAdapter

import selections.StringArgQuerySelections

import unnamed.StringCipher

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName")
data class StringArgQuery(
    @JvmField val value: String
) : Query<Query.Data> {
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
   * Writes one key/value pair into an object the caller has already opened. StringAdapter writes
   * value as a JSON string, and because the field is non-null no JSON null is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(StringDecoder.decode(StringCipher.lookup(11590)))
    StringAdapter.toJson(writer, customScalarAdapters, value)
  }

  override fun adapter(): Adapter<Query.Data> = StringArgQueryResponseAdapter.obj() as Adapter<Query.Data>

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = StringDecoder.decode(""),
          type = ProfileType.type
      ).selections(StringArgQuerySelections.selections)
      .build()

  /**
   * Replaces the generated data-class form: decoded prefix, then value, then ')'.
   */
  override fun toString() = StringBuilder().apply {
    append(StringDecoder.decode(""))
    append(value)
    append(')')
  }.toString()

  companion object;
}
