/*
 * Describes a GraphQL query with no variables whose root field is typed as ProfileType and selects
 * RootQuerySelections. RootQueryResponseAdapter, wrapped by obj(), parses the response. name() and
 * id() return decoded strings, while document() throws IllegalStateException through error() on
 * every call.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import types.ProfileType

import adapters.RootQueryResponseAdapter

import selections.RootQuerySelections

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName")
class RootQuery : Query<Query.Data> {
  override fun document(): String {
    error(StringDecoder.decode(""))
  }

  override fun name(): String {
    return StringDecoder.decode("")
  }

  override fun id(): String {
    return StringDecoder.decode("")
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the field-level adapter so it reads and writes a whole JSON object, and the
   * unchecked cast widens it to the Adapter<Query.Data> the interface requires.
   */
  override fun adapter(): Adapter<Query.Data> = RootQueryResponseAdapter.obj() as Adapter<Query.Data>

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = StringDecoder.decode(""),
          type = ProfileType.type
      ).selections(RootQuerySelections.selections)
      .build()

  companion object;
}
