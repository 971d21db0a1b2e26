/*
 * Reads and writes TokenValue as a JSON object with one required string field. write emits the
 * field name and then passes text to StringAdapter. fromJson calls selectName against FIELD_NAMES
 * in a loop, reading the string when index 0 matches and leaving the loop on any other result.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringCipher

object TokenAdapter : Adapter<TokenValue> {
  private val FIELD_NAMES = listOf(StringCipher.text(5).let(StringTable::lookup))

  const val SIZE_HINT = 8

  @Suppress("NAME_SHADOWING", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TokenValue,
  ): Unit {
    writer.name("".let(StringTable::lookup))
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
  }

  @Suppress("NAME_SHADOWING")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TokenValue,
  ): Unit = write(writer, customScalarAdapters, value)

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenValue
      {
    var text: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object without the field leaves text null, so !! throws NullPointerException instead of
    // building a TokenValue.
    return TokenValue(text!!)
  }
}
