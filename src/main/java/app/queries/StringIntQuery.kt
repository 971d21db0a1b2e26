/*
 * Defines a GraphQL query operation with a string variable and an integer variable, whose
 * ProfileType-rooted response StringIntQueryDataAdapter parses. Both properties take part in
 * equality, hash and toString.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import adapters.StringIntQueryDataAdapter

import schema.ProfileType

import selections.StringIntQuerySelections

import unnamed.StringCipher

class StringIntQuery(
  @JvmField val text: String,
  @JvmField val count: Int,
) : Query<StringIntQueryData> {
  override fun document(): String = error(StringDecoder.decode(""))

  override fun name(): String = StringDecoder.decode("")

  override fun id(): String = StringDecoder.decode("")

  override fun adapter(): Adapter<StringIntQueryData> = StringIntQueryDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The first variable name is looked up as StringCipher entry 11590 before decoding, while the
    // second is decoded directly. StringQuery names its variable with the same lookup.
    writer.name(StringDecoder.decode(StringCipher.get(11590)))
    StringAdapter.toJson(writer, customScalarAdapters, text)
    writer.name(StringDecoder.decode(""))
    // count is non-null, so IntAdapter always writes a JSON number here.
    IntAdapter.toJson(writer, customScalarAdapters, count)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      StringDecoder.decode(""), ProfileType.type).selections(StringIntQuerySelections.root).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StringIntQuery) return false

    return this.text == other.text && this.count == other.count
  }

  /**
   * Combines the two hashes in base 31 in the order text, count. For example, a text hash of 3 and
   * a count of 4 give 3, then 97.
   */
  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + (text.hashCode())
    __result = 31 * __result + (count.hashCode())
    return __result
  }

  override fun toString(): String = "${StringDecoder.decode("")}$text${StringDecoder.decode("")}$count)"
}
