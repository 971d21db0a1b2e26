/*
 * Converts a Labels, two nullable strings, to and from JSON; fromJson matches names by list index
 * and stops at the first unmatched result, and writeLabels emits both fields in the same order.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringCipher

object LabelsAdapter : Adapter<Labels> {
    private val FIELD_NAMES = listOf(TagsAdapter.decode(StringCipher.get(3)), TagsAdapter.decode(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Labels {
        var name: String? = null
        var label: String? = null

        // Fields may arrive in either order and both may be missing; a missing one stays null and
        // no check follows, so an empty object yields Labels(null, null).
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Labels(name, label)
    }

    /**
     * Both names are always written, with a JSON null for a null value; no beginObject is called
     * here, so the enclosing adapter owns the braces.
     */
    fun writeLabels(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Labels) {
        writer.name(TagsAdapter.decode(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(TagsAdapter.decode(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Labels) {
        writeLabels(writer, adapters, value)
    }
}
