/*
 * Describes a GraphQL query with one variable against ProfileType. serializeVariables writes slug,
 * QueryAdapter parses the response, and QuerySelections gives the field tree used when normalizing
 * it. Two instances are equal exactly when their slugs are equal.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import b.ToStringHelper
import c4.QuerySelections
import d4.ProfileType
import unnamed.StringCipher
import z3.QueryAdapter

public class SearchQuery(
  public val slug: String,
) : Query<Query.Data> {
  public companion object

  /**
   * Never returns: error() throws IllegalStateException, so any caller that needs the query text
   * fails at this point.
   */
  public override fun document(): String = error(StringCloak.decode(""))

  public override fun id(): String = StringCloak.decode("")

  public override fun name(): String = StringCloak.decode("")

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variable name comes from StringCipher.lookup(11590) passed through StringCloak.decode,
    // which is the same call PagedQuery uses for its first variable.
    writer.name(StringCloak.decode(StringCipher.lookup(11590)))
    StringAdapter.toJson(writer, customScalarAdapters, slug)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun adapter(): Adapter<Query.Data> = QueryAdapter.INSTANCE.obj() as Adapter<Query.Data>

  public override fun rootField(): CompiledField {
    val type: ObjectType = ProfileType.Companion.type
    val builder =
      CompiledField.Builder(StringCloak.decode(""), type = type)
    return builder.selections(QuerySelections.root).build()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SearchQuery) {
      return false
    }
    return slug == other.slug
  }

  /**
   * Hashes only slug, matching equals, so the query can serve as a key in a hash map or set.
   */
  public override fun hashCode(): Int = slug.hashCode()

  public override fun toString(): String =
    ToStringHelper.appendAndClose(StringBuilder(StringCloak.decode("")), slug, ')')
}
