/*
 * Describes a GraphQL mutation with a single variable for the Apollo runtime. The client reads its
 * id and name and writes the key variable through serializeVariables. It parses the response with
 * the adapter built from DeleteAdapter and maps the result onto the MutationType root through
 * rootField and DeleteSelections. Instances behave as value objects keyed only on key.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import b.ToStringHelper
import c4.DeleteSelections
import d4.MutationType
import z3.DeleteAdapter

public class DeleteMutation(
  public val key: String,
) : Mutation<Mutation.Data> {
  public companion object

  /**
   * Never returns: error() throws IllegalStateException carrying the decoded message, so any path
   * that asks for the operation text fails here.
   */
  public override fun document(): String = error(StringCloak.decode(""))

  public override fun id(): String = StringCloak.decode("")

  public override fun name(): String = StringCloak.decode("")

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The name must be written before its value; the pair forms the only variable in the JSON
    // object.
    writer.name(StringCloak.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, key)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun adapter(): Adapter<Mutation.Data> = DeleteAdapter.INSTANCE.obj() as Adapter<Mutation.Data>

  public override fun rootField(): CompiledField {
    val type: ObjectType = MutationType.Companion.type
    val builder =
      CompiledField.Builder(StringCloak.decode(""), type = type)
    return builder.selections(DeleteSelections.root).build()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DeleteMutation) {
      return false
    }
    return key == other.key
  }

  /**
   * Hashes only key, matching equals, so two mutations with the same key collapse to one entry in
   * a hash set.
   */
  public override fun hashCode(): Int = key.hashCode()

  public override fun toString(): String =
    ToStringHelper.appendAndClose(StringBuilder(StringCloak.decode("")), key, ')')
}
