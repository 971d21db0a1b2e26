package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import adapters.StringIntQueryDataAdapter

import schema.ProfileType

import selections.StringIntQuerySelections

import unnamed._u6e8u6e6u6e4

class StringIntQuery(
  @JvmField val text: String,
  @JvmField val count: Int,
) : Query<StringIntQueryData> {
  override fun document(): String = error(u8.BlF(""))

  override fun name(): String = u8.BlF("")

  override fun id(): String = u8.BlF("")

  override fun adapter(): Adapter<StringIntQueryData> = StringIntQueryDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(u8.BlF(_u6e8u6e6u6e4.`_۟ۦۥ`(11590)))
    StringAdapter.toJson(writer, customScalarAdapters, text)
    writer.name(u8.BlF(""))
    IntAdapter.toJson(writer, customScalarAdapters, count)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      u8.BlF(""), ProfileType.type).selections(StringIntQuerySelections.root).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StringIntQuery) return false

    return this.text == other.text && this.count == other.count
  }

  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + (text.hashCode())
    __result = 31 * __result + (count.hashCode())
    return __result
  }

  override fun toString(): String = "${u8.BlF("")}$text${u8.BlF("")}$count)"
}
