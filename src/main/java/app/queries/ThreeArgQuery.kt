/*
 * Describes a query with three variables: a required String first, an optional Int count and an
 * optional String label. It has a ProfileType root and ThreeArgQuerySelections, and
 * ThreeArgQueryResponseAdapter parses the response. Data-class equality and hashCode cover all
 * three fields. document() throws IllegalStateException through error().
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import types.ProfileType

import adapters.ThreeArgQueryResponseAdapter

import selections.ThreeArgQuerySelections

import unnamed.StringCipher

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName")
data class ThreeArgQuery(
    @JvmField val first: String,
    @JvmField val count: Int?,
    @JvmField val label: String?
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
   * Writes first, count and label in that order into an object the caller has opened. The first
   * two names come from StringCipher indices 11590 and 11592, and label's name is decoded
   * directly. The nullable adapters write JSON null for a null count or label, so all three keys
   * are always present.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(StringDecoder.decode(StringCipher.lookup(11590)))
    StringAdapter.toJson(writer, customScalarAdapters, first)
    writer.name(StringDecoder.decode(StringCipher.lookup(11592)))
    NullableIntAdapter.toJson(writer, customScalarAdapters, count)
    writer.name(StringDecoder.decode(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, label)
  }

  override fun adapter(): Adapter<Query.Data> = ThreeArgQueryResponseAdapter.obj() as Adapter<Query.Data>

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = StringDecoder.decode(""),
          type = ProfileType.type
      ).selections(ThreeArgQuerySelections.selections)
      .build()

  /**
   * Puts a decoded separator before each field. StringBuilder.append on a nullable value writes
   * the text null, so a null count and label both appear as "null".
   */
  override fun toString() = StringBuilder().apply {
    append(StringDecoder.decode(""))
    append(first)
    append(StringDecoder.decode(""))
    append(count)
    append(StringDecoder.decode(""))
    append(label)
    append(')')
  }.toString()

  companion object;
}
