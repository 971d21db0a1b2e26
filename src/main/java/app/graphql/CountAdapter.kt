/*
 * Converts a Count, which holds one nullable integer, to and from JSON with NullableIntAdapter;
 * toJson just forwards to writeCount.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringCipher

object CountAdapter : Adapter<Count> {
    private val FIELD_NAMES = listOf(TagsAdapter.decode(StringCipher.get(23)))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Count {
        var count: Int? = null

        // The loop runs while the next name matches the single entry, so a repeated name
        // overwrites count and the last one wins; an absent name leaves count null.
        while (reader.selectName(FIELD_NAMES) == 0) {
            count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        }

        return Count(count)
    }

    /**
     * Writes exactly one name/value pair; a null count is written as a JSON null through
     * NullableIntAdapter, not skipped.
     */
    fun writeCount(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Count) {
        writer.name(TagsAdapter.decode(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Count) {
        writeCount(writer, adapters, value)
    }
}
