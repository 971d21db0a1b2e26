package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import adapters.StringQueryDataAdapter

import schema.ProfileType

import selections.StringQuerySelections

import unnamed._u6e8u6e6u6e4

class StringQuery(
  @JvmField val value: String,
) : Query<StringQueryData> {
  override fun document(): String = error(u8.BlF(""))

  override fun name(): String = u8.BlF("")

  override fun id(): String = u8.BlF("")

  override fun adapter(): Adapter<StringQueryData> = StringQueryDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(u8.BlF(_u6e8u6e6u6e4.`_۟ۦۥ`(11590)))
    StringAdapter.toJson(writer, customScalarAdapters, value)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      u8.BlF(""), ProfileType.type).selections(StringQuerySelections.root).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StringQuery) return false

    return this.value == other.value
  }

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "${u8.BlF("")}$value)"
}
