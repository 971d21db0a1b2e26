/*
 * Converts ContainerValue to and from a JSON object with three fields: a required string, an
 * optional nested object and a required nested object. toJson hands off to write, which emits each
 * field name and then its value through Apollo's built-in or sibling adapters. fromJson loops on
 * selectName against FIELD_NAMES, fills whichever locals turn up, and builds the value once no
 * further name matches.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringCipher

object ContainerAdapter : Adapter<ContainerValue> {
  /**
   * Each name's position is the branch number fromJson's when expects: 0 is name, 1 is optionalRef
   * and 2 is nestedRef, so reordering this list without the branches mismatches fields.
   */
  private val FIELD_NAMES = listOf(
    StringCipher.text(12).let(StringTable::lookup),
    "".let(StringTable::lookup),
    StringCipher.text(20).let(StringTable::lookup))

  const val SIZE_HINT = 8

  @Suppress("NAME_SHADOWING", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContainerValue,
  ): Unit {
    writer.name("".let(StringTable::lookup))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("".let(StringTable::lookup))
    // nullable() lets a null optionalRef be written as JSON null instead of reaching
    // OptionalRefAdapter.
    OptionalRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.optionalRef)
    writer.name("".let(StringTable::lookup))
    NestedRefAdapter.obj(true).toJson(writer, customScalarAdapters, value.nestedRef)
  }

  @Suppress("NAME_SHADOWING")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContainerValue,
  ): Unit = write(writer, customScalarAdapters, value)

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContainerValue {
    var name: String? = null
    var optionalRef: OptionalRef? = null
    var nestedRef: NestedRef? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> optionalRef = OptionalRefAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        2 -> nestedRef = NestedRefAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // name and nestedRef are required, so !! throws NullPointerException when either was absent;
    // optionalRef may stay null.
    return ContainerValue(name!!, optionalRef, nestedRef!!)
  }
}
