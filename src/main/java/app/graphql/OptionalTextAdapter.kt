/*
 * Reads and writes OptionalText as a JSON object holding one nullable string. write puts out the
 * field name and passes the possibly null text to NullableStringAdapter. fromJson loops on
 * selectName, reading the value when index 0 matches and leaving the loop on any other result.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OptionalTextAdapter : Adapter<OptionalText> {
  private val FIELD_NAMES = listOf("".let(StringTable::lookup))

  const val SIZE_HINT = 8

  @Suppress("NAME_SHADOWING", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OptionalText,
  ): Unit {
    writer.name("".let(StringTable::lookup))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
  }

  @Suppress("NAME_SHADOWING")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OptionalText,
  ): Unit = write(writer, customScalarAdapters, value)

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OptionalText {
    var text: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here: a missing field and a JSON null both give an OptionalText whose text is
    // null.
    return OptionalText(text)
  }
}
