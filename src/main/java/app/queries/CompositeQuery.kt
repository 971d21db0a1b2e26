/*
 * Defines a GraphQL query operation with four variables, whose root field is typed by ProfileType.
 * CompositeQueryVariablesAdapter writes the variables and CompositeQueryDataAdapter parses the
 * response. Instances are compared by value over all four properties, so queries built from equal
 * arguments are equal.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import adapters.CompositeQueryDataAdapter
import adapters.CompositeQueryVariablesAdapter

import schema.FilterInput
import schema.ProfileType
import schema.QueryFilter

import selections.CompositeQuerySelections

class CompositeQuery(
  @JvmField val count: Int?,
  @JvmField val from: FilterInput,
  @JvmField val to: FilterInput,
  @JvmField val filter: QueryFilter,
) : Query<CompositeQueryData> {
  /**
   * error throws IllegalStateException on every call, so the query text cannot be obtained from
   * this class; name() and id() are the identifiers it returns.
   */
  override fun document(): String = error(StringDecoder.decode(""))

  override fun name(): String = StringDecoder.decode("")

  override fun id(): String = StringDecoder.decode("")

  override fun adapter(): Adapter<CompositeQueryData> = CompositeQueryDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CompositeQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      StringDecoder.decode(""), ProfileType.type).selections(CompositeQuerySelections.root).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CompositeQuery) return false

    return this.count == other.count && this.from == other.from && this.to == other.to &&
        this.filter == other.filter
  }

  /**
   * Builds a base-31 polynomial in the order count, a zero slot, from, to, filter.value, where a
   * null count hashes to 0. For example, count 2 with hashes 5, 7 and 11 gives 2, 62, 1927, 59744,
   * then 1852075.
   */
  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + (count.hashCode())
    // an always-null value between count and from contributes 0
    __result = 31 * __result
    __result = 31 * __result + (from.hashCode())
    __result = 31 * __result + (to.hashCode())
    __result = 31 * __result + (filter.value.hashCode())
    return __result
  }

  override fun toString(): String =
      "${StringDecoder.decode("")}$count${StringDecoder.decode("")}$from${StringDecoder.decode("")}$to${StringDecoder.decode("")}$filter)"
}
