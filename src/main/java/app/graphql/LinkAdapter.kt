/*
 * Reads and writes a Link, which carries a required string plus an optional item that
 * LinkItemAdapter parses only when a possible-types condition holds for that string. fromJson
 * makes two passes over the same object: first it picks up the name, then, after rewinding, it
 * lets LinkItemAdapter read its own fields. writeLink mirrors this by writing the name and then
 * the item's fields into the same object.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

object LinkAdapter : Adapter<Link> {
    private val FIELD_NAMES = listOf(TagsAdapter.decode(""))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Link {
        var name: String? = null

        while (reader.selectName(FIELD_NAMES) == 0) {
            name = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // check throws IllegalStateException with the decoded message if the name was absent,
        // before any rewind happens.
        check(name != null) { TagsAdapter.decode("") }

        // Rewinding works only on a buffered reader, which is why ItemAdapter2 reads Link through
        // obj(true).
        reader.rewind()
        // takeIf yields null when the condition is false, so fromJson is skipped and item stays
        // null.
        val item = LinkItemAdapter.takeIf {
            possibleTypes(TagsAdapter.decode("")).evaluate(customScalarAdapters.variables(), name)
        }?.fromJson(reader, customScalarAdapters)

        return Link(name = name, item = item)
    }

    fun writeLink(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Link
    ) {
        writer.name(TagsAdapter.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        value.item?.let { LinkItemAdapter.write(writer, customScalarAdapters, it) }
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: Link
    ) {
        writeLink(writer, adapters, value)
    }
}
