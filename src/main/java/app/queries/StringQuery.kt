/*
 * Defines a GraphQL query operation with one string variable, written under a name looked up from
 * StringCipher, and parses its ProfileType-rooted response with StringQueryDataAdapter. Instances
 * are equal when their value is equal.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import adapters.StringQueryDataAdapter

import schema.ProfileType

import selections.StringQuerySelections

import unnamed.StringCipher

class StringQuery(
  @JvmField val value: String,
) : Query<StringQueryData> {
  /**
   * error makes every call throw IllegalStateException.
   */
  override fun document(): String = error(StringDecoder.decode(""))

  override fun name(): String = StringDecoder.decode("")

  override fun id(): String = StringDecoder.decode("")

  /**
   * obj() wraps the data adapter so that it reads and writes the response as a JSON object.
   */
  override fun adapter(): Adapter<StringQueryData> = StringQueryDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The name is written before StringAdapter writes value as a JSON string, and no other
    // variable is written.
    writer.name(StringDecoder.decode(StringCipher.get(11590)))
    StringAdapter.toJson(writer, customScalarAdapters, value)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      StringDecoder.decode(""), ProfileType.type).selections(StringQuerySelections.root).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StringQuery) return false

    return this.value == other.value
  }

  /**
   * Matches equals, which compares only value.
   */
  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "${StringDecoder.decode("")}$value)"
}
