/*
 * Describes a GraphQL query with four variables against ProfileType. FilterSerializer writes all
 * of the variables, FilterAdapter parses the response, and FilterSelections supplies the field
 * tree for cache mapping. Instances act as value objects over cursor, term, filter and sort, of
 * which only cursor may be null.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import c4.FilterSelections
import d4.FilterInput
import d4.ProfileType
import n.HashHelper
import z3.FilterAdapter
import z3.FilterSerializer

public class FilterQuery(
  public val cursor: String?,
  public val term: String,
  public val filter: FilterInput,
  public val sort: FilterInput,
) : Query<Query.Data> {
  public companion object

  /**
   * Never returns: error() throws IllegalStateException with the decoded message, so asking this
   * query for its text always fails.
   */
  public override fun document(): String = error(StringCloak.decode(""))

  public override fun id(): String = StringCloak.decode("")

  public override fun name(): String = StringCloak.decode("")

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query is handed over, so FilterSerializer alone decides which variables are
    // written, under which names and in which order.
    FilterSerializer.serialize(writer, customScalarAdapters, this)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun adapter(): Adapter<Query.Data> = FilterAdapter.INSTANCE.obj() as Adapter<Query.Data>

  public override fun rootField(): CompiledField {
    val type: ObjectType = ProfileType.Companion.type
    val builder =
      CompiledField.Builder(StringCloak.decode(""), type = type)
    return builder.selections(FilterSelections.root).build()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is FilterQuery) {
      return false
    }
    if (cursor != other.cursor) {
      return false
    }
    if (term != other.term) {
      return false
    }
    if (filter != other.filter) {
      return false
    }
    return sort == other.sort
  }

  public override fun hashCode(): Int {
    // Starts from a fixed seed of 10 * 31 = 310; with a null cursor the next step gives 310 * 961
    // = 297910 before HashHelper mixes in term.
    val result = 10.hashCode() * 31
    val withCursor = (result + (cursor?.hashCode() ?: 0)) * 961
    val withTerm = HashHelper.hashInto(term, withCursor, 31)
    // Mixes the same four fields that equals compares, so equal queries hash alike; Int arithmetic
    // wraps silently on overflow.
    val withFilter = (filter.hashCode() + withTerm) * 31
    return sort.hashCode() + withFilter
  }

  /**
   * A null cursor prints as the text null, because StringBuilder.append writes that for a null
   * String.
   */
  public override fun toString(): String =
    StringBuilder(StringCloak.decode("")).append(cursor)
      .append(StringCloak.decode("")).append(term)
      .append(StringCloak.decode("")).append(filter)
      .append(StringCloak.decode("")).append(sort).append(')').toString()
}
