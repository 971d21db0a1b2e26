/*
 * Describes a GraphQL query against ProfileType that takes a name and a page number.
 * serializeVariables writes both in a fixed order, PagedAdapter parses the response, and
 * PagedSelections maps it for the cache. Equality and hashing cover exactly those two fields.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import c4.PagedSelections
import d4.ProfileType
import n.IntToStringHelper
import unnamed.StringCipher
import z3.PagedAdapter

public class PagedQuery(
  public val name: String,
  public val page: Int,
) : Query<Query.Data> {
  public companion object

  public override fun document(): String = error(StringCloak.decode(""))

  public override fun id(): String = StringCloak.decode("")

  public override fun name(): String = StringCloak.decode("")

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Each writer.name call must come directly before its value, so the name string and then the
    // page number form two name-value pairs.
    writer.name(StringCloak.decode(StringCipher.lookup(11590)))
    StringAdapter.toJson(writer, customScalarAdapters, name)
    writer.name(StringCloak.decode(""))
    // IntAdapter writes page as a JSON number; zero and negative pages go out as given, since
    // nothing here checks the range.
    IntAdapter.toJson(writer, customScalarAdapters, page)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun adapter(): Adapter<Query.Data> = PagedAdapter.INSTANCE.obj() as Adapter<Query.Data>

  public override fun rootField(): CompiledField {
    val type: ObjectType = ProfileType.Companion.type
    val builder =
      CompiledField.Builder(StringCloak.decode(""), type = type)
    return builder.selections(PagedSelections.root).build()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PagedQuery) {
      return false
    }
    if (name != other.name) {
      return false
    }
    return page == other.page
  }

  public override fun hashCode(): Int {
    // Uses a 31-multiplier hash: for a name whose hashCode is 97 and page 2, the result is 97 * 31
    // + 2 = 3009, because Int.hashCode() returns the value itself.
    val result = name.hashCode() * 31
    return page.hashCode() + result
  }

  /**
   * The prefix, name and separator are already in the builder when page and the closing ')' are
   * handed to IntToStringHelper.
   */
  public override fun toString(): String =
    IntToStringHelper.appendAndClose(
      StringBuilder(StringCloak.decode("")).append(name).append(StringCloak.decode("")),
      page, ')')
}
