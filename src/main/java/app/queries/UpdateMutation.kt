/*
 * Describes a GraphQL mutation on the MutationType root with three optional string variables.
 * serializeVariables writes title, body and tag in that order, UpdateAdapter parses the result,
 * and UpdateSelections shapes the cache write. Equality and hashing cover all three fields and
 * treat null as an ordinary value.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import b.ToStringHelper
import c4.UpdateSelections
import d4.MutationType
import z3.UpdateAdapter

public class UpdateMutation(
  public val title: String?,
  public val body: String?,
  public val tag: String?,
) : Mutation<Mutation.Data> {
  public companion object

  /**
   * Never returns: error() throws IllegalStateException carrying the decoded message.
   */
  public override fun document(): String = error(StringCloak.decode(""))

  public override fun id(): String = StringCloak.decode("")

  public override fun name(): String = StringCloak.decode("")

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(StringCloak.decode(""))
    // One NullableStringAdapter serves all three values; for a null field it writes a JSON null
    // rather than skipping the name, so each name still gets a value.
    val adapter: NullableAdapter<String> = NullableStringAdapter
    adapter.toJson(writer, customScalarAdapters, title)
    writer.name(StringCloak.decode(""))
    adapter.toJson(writer, customScalarAdapters, body)
    writer.name(StringCloak.decode(""))
    adapter.toJson(writer, customScalarAdapters, tag)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun adapter(): Adapter<Mutation.Data> = UpdateAdapter.INSTANCE.obj() as Adapter<Mutation.Data>

  public override fun rootField(): CompiledField {
    val type: ObjectType = MutationType.Companion.type
    val builder =
      CompiledField.Builder(StringCloak.decode(""), type = type)
    return builder.selections(UpdateSelections.root).build()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UpdateMutation) {
      return false
    }
    if (title != other.title) {
      return false
    }
    if (body != other.body) {
      return false
    }
    return tag == other.tag
  }

  /**
   * A null field counts as 0: with title and body null and tag hashing to 5, the result is (0 * 31
   * + 0) * 31 + 5 = 5, and all-null fields give 0.
   */
  public override fun hashCode(): Int {
    val result = (title?.hashCode() ?: 0) * 31
    val withBody = (result + (body?.hashCode() ?: 0)) * 31
    return withBody + (tag?.hashCode() ?: 0)
  }

  /**
   * Null fields print as the text null, because StringBuilder.append writes that for a null
   * String.
   */
  public override fun toString(): String =
    ToStringHelper.appendAndClose(
      StringBuilder(StringCloak.decode("")).append(title)
        .append(StringCloak.decode("")).append(body).append(StringCloak.decode("")),
      tag, ')')
}
