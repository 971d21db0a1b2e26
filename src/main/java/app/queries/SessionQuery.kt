/*
 * Holds the five variables of a paged session query and hands them to the Apollo runtime.
 * serializeVariables writes them under their names, SessionQueryAdapter parses the response, and
 * rootField roots the session selections at the profile schema type. equals, hashCode and toString
 * each cover all five fields, so queries with equal variables compare and hash alike.
 */
package app.queries

import com.apollographql.apollo3.api.obj
import schema.FilterInput
import unnamed.StringCipher

class SessionQuery(
	val gamerId: String,
	val gamerTag: String?,
	val pageSize: Int?,
	val startCursor: FilterInput,
	val endCursor: FilterInput
) : com.apollographql.apollo3.api.Query<com.apollographql.apollo3.api.Query.Data> {
  @Suppress("UNCHECKED_CAST")
  override fun adapter(): com.apollographql.apollo3.api.Adapter<com.apollographql.apollo3.api.Query.Data>  {
    return responseadapters.SessionQueryAdapter.obj() as com.apollographql.apollo3.api.Adapter<com.apollographql.apollo3.api.Query.Data>
  }

  /**
   * Always throws IllegalStateException, so the query text can't be read from here.
   */
  override fun document(): String  {
    throw IllegalStateException(StringDecoder.decode(""))
  }

  override fun equals(other: kotlin.Any?): Boolean  {
    if (this === other) return true
    if (other !is SessionQuery) return false
    if (gamerId != other.gamerId) return false
    if (gamerTag != other.gamerTag) return false
    if (pageSize != other.pageSize) return false
    if (startCursor != other.startCursor) return false
    if (endCursor != other.endCursor) return false
    return true
  }

  /**
   * Folds the fields in declaration order with multiplier 31, and a null gamerTag or pageSize adds
   * 0. For field hashes a, b, c, d and e, the result is a*31^4 + b*31^3 + c*31^2 + d*31 + e, and
   * Int overflow wraps silently.
   */
  override fun hashCode(): Int  {
    var result = gamerId.hashCode()
    result = 31 * result + (gamerTag?.hashCode() ?: 0)
    result = 31 * result + (pageSize?.hashCode() ?: 0)
    result = 31 * result + (startCursor?.hashCode() ?: 0)
    result = 31 * result + (endCursor?.hashCode() ?: 0)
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
    selections(selections.SessionSelections.__root).
    build()
  }

  /**
   * Writes name-then-value pairs in constructor order. gamerId uses the non-null String adapter,
   * while gamerTag and pageSize use nullable adapters that write JSON null for null values.
   */
  @Throws(java.io.IOException::class)
  override fun serializeVariables(jsonWriter: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): Unit  {
    jsonWriter.name(StringDecoder.decode(StringCipher.lookup(11604)))
    com.apollographql.apollo3.api.StringAdapter.toJson(jsonWriter, customScalarAdapters,
        gamerId)
    jsonWriter.name(StringDecoder.decode(""))
    com.apollographql.apollo3.api.NullableStringAdapter.toJson(jsonWriter,
        customScalarAdapters, gamerTag)
    jsonWriter.name(StringDecoder.decode(""))
    com.apollographql.apollo3.api.NullableIntAdapter.toJson(jsonWriter,
        customScalarAdapters, pageSize)
    jsonWriter.name(StringDecoder.decode(""))
    // Both cursors go through the FilterInput adapter without nullable(), which fits their
    // non-null declared types.
    inputadapters.LookupInputAdapter.obj().toJson(jsonWriter,
        customScalarAdapters, startCursor)
    jsonWriter.name(StringDecoder.decode(StringCipher.lookup(11603)))
    inputadapters.LookupInputAdapter.obj().toJson(jsonWriter,
        customScalarAdapters, endCursor)
  }

  override fun toString(): String  =
      StringBuilder(StringDecoder.decode("")).
      append(gamerId).append(StringDecoder.decode("")).
      append(gamerTag).append(StringDecoder.decode("")).
      append(pageSize).append(StringDecoder.decode("")).
      append(startCursor).append(StringDecoder.decode("")).
      append(endCursor).
      append(')').toString()

  companion object
}
