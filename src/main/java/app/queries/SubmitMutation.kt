/*
 * Describes a GraphQL mutation with a target, an optional input and a mode, for the Apollo
 * runtime. The mutation schema type roots its selections, SubmitMutationAdapter parses the
 * response, and serializeVariables writes the three variables. equals, hashCode and toString cover
 * the same three fields.
 */
package app.queries

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import schema.MutationInput
import schema.MutationMode
import schema.MutationTarget
import unnamed.StringCipher

class SubmitMutation(
	val submitTarget: MutationTarget,
	val submitInput: MutationInput?,
	val submitMode: MutationMode
) : com.apollographql.apollo3.api.Mutation<com.apollographql.apollo3.api.Mutation.Data> {
  @Suppress("UNCHECKED_CAST")
  override fun adapter(): com.apollographql.apollo3.api.Adapter<com.apollographql.apollo3.api.Mutation.Data>  {
    return responseadapters.SubmitMutationAdapter.obj() as com.apollographql.apollo3.api.Adapter<com.apollographql.apollo3.api.Mutation.Data>
  }

  /**
   * Always throws IllegalStateException, so the operation text can't be obtained from this object.
   */
  override fun document(): String  {
    throw IllegalStateException(StringDecoder.decode(""))
  }

  override fun equals(other: kotlin.Any?): Boolean  {
    if (this === other) return true
    if (other !is SubmitMutation) return false
    if (submitTarget != other.submitTarget) return false
    if (submitInput != other.submitInput) return false
    if (submitMode != other.submitMode) return false
    return true
  }

  /**
   * submitTarget and submitMode are non-null, so only submitInput needs the null fallback of 0.
   * With a null input, the result is 961 * target hash + mode hash.
   */
  override fun hashCode(): Int  {
    var result = submitTarget.hashCode()
    result = 31 * result + (submitInput?.hashCode() ?: 0)
    result = 31 * result + submitMode.hashCode()
    return result
  }

  override fun id(): String  = StringDecoder.decode("")

  override fun name(): String  = StringDecoder.decode("")

  override fun rootField(): com.apollographql.apollo3.api.CompiledField  {
    val type = schema.MutationType.type()
    return com.apollographql.apollo3.api.CompiledField.Builder(
      name = StringDecoder.decode(""),
      type = type
    ).
    selections(selections.SubmitSelections.__root).
    build()
  }

  /**
   * Each name call must come just before its value, in the order target, input, mode. The target
   * goes through its input adapter, and a null input is written as JSON null via nullable().
   */
  @Throws(java.io.IOException::class)
  override fun serializeVariables(jsonWriter: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): Unit  {
    jsonWriter.name(StringDecoder.decode(StringCipher.lookup(11605)))
    inputadapters.TargetAdapter.obj().toJson(jsonWriter,
        customScalarAdapters, submitTarget)
    jsonWriter.name(StringDecoder.decode(""))
    inputadapters.MutationInputAdapter.obj().nullable().toJson(jsonWriter, customScalarAdapters, submitInput)
    jsonWriter.name(StringDecoder.decode(""))
    // The mode is written directly as its rawValue rather than through an adapter.
    jsonWriter.value(submitMode.rawValue)
  }

  override fun toString(): String  =
      StringBuilder(StringDecoder.decode("")).
      append(submitTarget).append(StringDecoder.decode("")).
      append(submitInput).append(StringDecoder.decode("")).
      append(submitMode).
      append(')').toString()

  companion object
}
