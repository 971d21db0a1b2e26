/*
 * Wraps one optional ProfileInput as the only variable of a GraphQL query. serializeVariables
 * writes it through the input adapter, the ProfileQueryAdapter parses the response, and rootField
 * roots the profile selections at the profile schema type.
 */
package app.queries

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import schema.ProfileInput

class ProfileQuery(
	val profileInput: ProfileInput?
) : com.apollographql.apollo3.api.Query<com.apollographql.apollo3.api.Query.Data> {
  @Suppress("UNCHECKED_CAST")
  override fun adapter(): com.apollographql.apollo3.api.Adapter<com.apollographql.apollo3.api.Query.Data>  {
    return responseadapters.ProfileQueryAdapter.obj() as com.apollographql.apollo3.api.Adapter<com.apollographql.apollo3.api.Query.Data>
  }

  /**
   * Always throws IllegalStateException, so the query text is not available from this object.
   */
  override fun document(): String  {
    throw IllegalStateException(StringDecoder.decode(""))
  }

  override fun equals(other: kotlin.Any?): Boolean  {
    if (this === other) return true
    if (other !is ProfileQuery) return false
    if (profileInput != other.profileInput) return false
    return true
  }

  /**
   * A null input hashes to 0, which matches equals, since equals treats two queries with null
   * inputs as equal.
   */
  override fun hashCode(): Int  {
    return profileInput?.hashCode() ?: 0
  }

  override fun id(): String  = StringDecoder.decode("")

  override fun name(): String  = StringDecoder.decode("")

  override fun rootField(): com.apollographql.apollo3.api.CompiledField  {
    val type = schema.ProfileType.type()
    return com.apollographql.apollo3.api.CompiledField.Builder(
      name = StringDecoder.decode(""),
      type = type
    ).
    selections(selections.ProfileSelections.__root).
    build()
  }

  /**
   * The single variable is always written, even when profileInput is null. In that case nullable()
   * makes the adapter emit JSON null instead of calling the input adapter.
   */
  @Throws(java.io.IOException::class)
  override fun serializeVariables(jsonWriter: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): Unit  {
    jsonWriter.name(StringDecoder.decode(""))
    inputadapters.ProfileInputAdapter.obj().nullable().toJson(jsonWriter, customScalarAdapters, profileInput)
  }

  override fun toString(): String  =
      StringBuilder(StringDecoder.decode("")).
      append(profileInput).
      append(')').toString()

  companion object
}
