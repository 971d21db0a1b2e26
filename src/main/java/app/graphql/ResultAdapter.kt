/*
 * Reads and writes ResultValue, which pairs a __typename with a body handled by ResultBodyAdapter.
 * write emits __typename and then lets ResultBodyAdapter.write continue on the same writer.
 * fromJson first scans the object for __typename alone, then rewinds the reader and hands the
 * whole object to ResultBodyAdapter.fromJson.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResultAdapter : Adapter<ResultValue> {
  private val FIELD_NAMES = listOf("".let(StringTable::lookup))

  const val SIZE_HINT = 8

  @Suppress("NAME_SHADOWING", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ResultValue,
  ): Unit {
    writer.name("".let(StringTable::lookup))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ResultBodyAdapter.write(writer, customScalarAdapters, value.body)
  }

  @Suppress("NAME_SHADOWING")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ResultValue,
  ): Unit = write(writer, customScalarAdapters, value)

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResultValue {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename fails here with IllegalStateException before the rewind, so the body is
    // never parsed without it.
    checkNotNull(__typename) {
      "".let(StringTable::lookup)
    }
    // Read the same object again from the start for the body fields.
    reader.rewind()
    val body = ResultBodyAdapter.fromJson(reader, customScalarAdapters)
    // After checkNotNull, __typename is smart-cast to a non-null String, so it needs no !!.
    return ResultValue(__typename, body)
  }
}
