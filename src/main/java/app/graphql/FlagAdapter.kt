/*
 * Maps FlagValue to and from a JSON object with two nullable strings and two required booleans.
 * write emits the four names in order, each followed by its value through NullableStringAdapter or
 * BooleanAdapter. fromJson matches incoming names against FIELD_NAMES and fills the matching
 * locals in whatever order they arrive; a repeated name overwrites the earlier value.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringCipher

object FlagAdapter : Adapter<FlagValue> {
  /**
   * Position here is the branch in fromJson: 0 is primaryText, 1 secondaryText, 2 primaryFlag and
   * 3 secondaryFlag.
   */
  private val FIELD_NAMES = listOf(
    "".let(StringTable::lookup),
    "".let(StringTable::lookup),
    StringCipher.text(4).let(StringTable::lookup),
    "".let(StringTable::lookup))

  const val SIZE_HINT = 8

  @Suppress("NAME_SHADOWING", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FlagValue,
  ): Unit {
    writer.name("".let(StringTable::lookup))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryText)
    writer.name("".let(StringTable::lookup))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondaryText)
    writer.name("".let(StringTable::lookup))
    BooleanAdapter.toJson(writer, customScalarAdapters, value.primaryFlag)
    writer.name("".let(StringTable::lookup))
    BooleanAdapter.toJson(writer, customScalarAdapters, value.secondaryFlag)
  }

  @Suppress("NAME_SHADOWING")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FlagValue,
  ): Unit = write(writer, customScalarAdapters, value)

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlagValue
      {
    // These are declared in a different order from FIELD_NAMES; only the when branches tie each
    // name to a local.
    var secondaryText: String? = null
    var primaryFlag: Boolean? = null
    var secondaryFlag: Boolean? = null
    var primaryText: String? = null
    while (true) {
      // selectName gives the position of the next known name in FIELD_NAMES; any other result,
      // such as reaching the end of the object, leaves the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> primaryText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> secondaryText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> primaryFlag = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> secondaryFlag = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The booleans have no default, so a missing primaryFlag or secondaryFlag makes !! throw,
    // while both texts may stay null.
    return FlagValue(primaryText, secondaryText, primaryFlag!!, secondaryFlag!!)
  }
}
