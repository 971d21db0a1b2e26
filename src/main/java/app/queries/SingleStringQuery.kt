/*
 * Defines a GraphQL query operation with one string variable, whose ProfileType-rooted response
 * SingleStringQueryDataAdapter parses. Equality, hash and toString all derive from text alone.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import adapters.SingleStringQueryDataAdapter

import schema.ProfileType

import selections.SingleStringQuerySelections

class SingleStringQuery(
  @JvmField val text: String,
) : Query<SingleStringQueryData> {
  /**
   * Throws IllegalStateException on every call, so the operation text is not available here.
   */
  override fun document(): String = error(StringDecoder.decode(""))

  override fun name(): String = StringDecoder.decode("")

  override fun id(): String = StringDecoder.decode("")

  override fun adapter(): Adapter<SingleStringQueryData> = SingleStringQueryDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The name must come before its value; StringAdapter then writes text as a JSON string.
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, text)
  }

  /**
   * Builds a new CompiledField on every call, pairing the root name and type with
   * SingleStringQuerySelections.root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      StringDecoder.decode(""), ProfileType.type).selections(SingleStringQuerySelections.root).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SingleStringQuery) return false

    return this.text == other.text
  }

  override fun hashCode(): Int = text.hashCode()

  override fun toString(): String = "${StringDecoder.decode("")}$text)"
}
