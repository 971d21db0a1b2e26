/*
 * Defines a GraphQL query operation that takes one list-of-strings variable and parses its
 * ProfileType-rooted response with ListQueryDataAdapter. Equality and hash follow the list, so
 * both order and duplicates matter.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import adapters.ListQueryDataAdapter

import schema.ProfileType

import selections.ListQuerySelections

class ListQuery(
  @JvmField val items: List<String>,
) : Query<ListQueryData> {
  override fun document(): String = error(StringDecoder.decode(""))

  override fun name(): String = StringDecoder.decode("")

  override fun id(): String = StringDecoder.decode("")

  override fun adapter(): Adapter<ListQueryData> = ListQueryDataAdapter.obj()

  /**
   * Writes the variable name, then the list as a JSON array of strings through
   * StringAdapter.list(). An empty list becomes an empty array rather than being omitted.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(StringDecoder.decode(""))
    StringAdapter.list().toJson(writer, customScalarAdapters, items)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      StringDecoder.decode(""), ProfileType.type).selections(ListQuerySelections.root).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ListQuery) return false

    return this.items == other.items
  }

  /**
   * List.hashCode is order-sensitive, which matches the element-by-element comparison in equals.
   */
  override fun hashCode(): Int = items.hashCode()

  override fun toString(): String = "${StringDecoder.decode("")}$items)"
}
