/*
 * Converts a Name, which holds one required string, to and from JSON with StringAdapter.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringCipher

object NameAdapter : Adapter<Name> {
    private val FIELD_NAMES = listOf(TagsAdapter.decode(StringCipher.get(5)))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Name {
        var name: String? = null

        // A repeated name overwrites the earlier value, so the last one read is kept.
        while (reader.selectName(FIELD_NAMES) == 0) {
            name = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // If the field never appeared, name!! throws NullPointerException instead of building a
        // Name.
        return Name(name = name!!)
    }

    fun writeName(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Name
    ) {
        // Writes a single name/value pair and leaves the enclosing object braces to the caller.
        writer.name(TagsAdapter.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: Name
    ) {
        writeName(writer, adapters, value)
    }
}
