/*
 * Describes one GraphQL query for the Apollo runtime. serializeVariables writes its three
 * constructor values as variables, the LookupQueryAdapter parses the response, and rootField roots
 * the lookup selections at the profile schema type. equals, hashCode and toString all cover the
 * same three fields, so queries with equal variables are interchangeable as keys.
 */
package app.queries

import com.apollographql.apollo3.api.obj
import unnamed.StringCipher

class LookupQuery2(
	val lookupKey: String,
	val lookupLimit: Int?,
	val lookupFilter: String?
) : com.apollographql.apollo3.api.Query<com.apollographql.apollo3.api.Query.Data> {
  /**
   * The cast is unchecked because generics are erased, so at runtime only the Adapter type itself
   * is checked.
   */
  @Suppress("UNCHECKED_CAST")
  override fun adapter(): com.apollographql.apollo3.api.Adapter<com.apollographql.apollo3.api.Query.Data>  {
    return responseadapters.LookupQueryAdapter.obj() as com.apollographql.apollo3.api.Adapter<com.apollographql.apollo3.api.Query.Data>
  }

  /**
   * Always throws IllegalStateException, so any caller asking for the query text fails.
   */
  override fun document(): String  {
    throw IllegalStateException(StringDecoder.decode(""))
  }

  override fun equals(other: kotlin.Any?): Boolean  {
    if (this === other) return true
    if (other !is LookupQuery2) return false
    if (lookupKey != other.lookupKey) return false
    if (lookupLimit != other.lookupLimit) return false
    if (lookupFilter != other.lookupFilter) return false
    return true
  }

  /**
   * Combines the fields with multiplier 31, and a null field adds 0. With limit and filter both
   * null, the result is 961 * lookupKey.hashCode().
   */
  override fun hashCode(): Int  {
    var result = lookupKey.hashCode()
    result = 31 * result + (lookupLimit?.hashCode() ?: 0)
    result = 31 * result + (lookupFilter?.hashCode() ?: 0)
    return result
  }

  override fun id(): String  = StringDecoder.decode("")

  override fun name(): String  = StringDecoder.decode("")

  override fun rootField(): com.apollographql.apollo3.api.CompiledField  {
    val type = schema.ProfileType.type()
    return com.apollographql.apollo3.api.CompiledField.Builder(
      name = StringDecoder.decode(""),
      type = type
    ).
    selections(selections.LookupSelections.__root).
    build()
  }

  /**
   * Writes name-then-value pairs in constructor order into an object the caller has already
   * opened. The nullable adapters write JSON null for a missing limit or filter.
   */
  @Throws(java.io.IOException::class)
  override fun serializeVariables(jsonWriter: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): Unit  {
    jsonWriter.name(StringDecoder.decode(StringCipher.lookup(11590)))
    com.apollographql.apollo3.api.StringAdapter.toJson(jsonWriter, customScalarAdapters,
        lookupKey)
    jsonWriter.name(StringDecoder.decode(""))
    com.apollographql.apollo3.api.NullableIntAdapter.toJson(jsonWriter,
        customScalarAdapters, lookupLimit)
    jsonWriter.name(StringDecoder.decode(StringCipher.lookup(11602)))
    com.apollographql.apollo3.api.NullableStringAdapter.toJson(jsonWriter,
        customScalarAdapters, lookupFilter)
  }

  override fun toString(): String  =
      StringBuilder(StringDecoder.decode("")).
      append(lookupKey).append(StringDecoder.decode("")).
      append(lookupLimit).append(StringDecoder.decode("")).
      append(lookupFilter).
      append(')').toString()

  companion object
}
