/*
 * Converts ItemValue to and from a JSON object with five fields: two required strings, an optional
 * nested ItemRef object and two nullable strings. write puts out each name before its value,
 * delegating the reference to ItemRefAdapter wrapped by obj() and nullable(). fromJson reads names
 * through selectName against FIELD_NAMES in a loop and builds ItemValue once no further name
 * matches.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringCipher

object ItemAdapter : Adapter<ItemValue> {
  /**
   * List position is the branch number in fromJson, so 0 is name, 1 text, 2 ref, 3 details and 4
   * note; reordering here without the branches mismatches fields.
   */
  private val FIELD_NAMES = listOf(
    "".let(StringTable::lookup),
    StringCipher.text(5).let(StringTable::lookup),
    StringCipher.text(21).let(StringTable::lookup),
    "".let(StringTable::lookup),
    "".let(StringTable::lookup))

  const val SIZE_HINT = 8

  @Suppress("NAME_SHADOWING", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemValue): Unit {
    writer.name("".let(StringTable::lookup))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(StringCipher.text(5).let(StringTable::lookup))
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("".let(StringTable::lookup))
    // obj() makes ItemRefAdapter read and write a nested JSON object, and nullable() turns a null
    // ref into JSON null.
    ItemRefAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ref)
    writer.name("".let(StringTable::lookup))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.details)
    writer.name("".let(StringTable::lookup))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
  }

  @Suppress("NAME_SHADOWING")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ItemValue,
  ): Unit = write(writer, customScalarAdapters, value)

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemValue
      {
    var name: String? = null
    var text: String? = null
    var ref: ItemRef? = null
    var details: String? = null
    var note: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> ref = ItemRefAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        3 -> details = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // name and text are required and throw NullPointerException through !! when absent; ref,
    // details and note pass through as null.
    return ItemValue(name!!, text!!, ref, details, note)
  }
}
