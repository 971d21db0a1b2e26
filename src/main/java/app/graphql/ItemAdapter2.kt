/*
 * Maps an Item between JSON and Kotlin by matching six field names by index: two required strings,
 * a nullable title, and nullable nested Author, Link and Tags objects, each read through its own
 * adapter. fromJson fills local variables as names appear, in any order, and builds the Item once
 * the reader reports no further match. writeItem emits the same six fields in a fixed order. The
 * order of FIELD_NAMES must stay in step with the when branches in fromJson, because selectName
 * returns a list index.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringCipher

object ItemAdapter2 : Adapter<Item> {
    /**
     * These positions are the contract with the when in fromJson: for example, index 1 feeds type
     * and index 4 feeds me.
     */
    private val FIELD_NAMES = listOf(
        TagsAdapter.decode(""),
        TagsAdapter.decode(StringCipher.get(5)),
        TagsAdapter.decode(""),
        TagsAdapter.decode(""),
        TagsAdapter.decode(StringCipher.get(22)),
        TagsAdapter.decode(""),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
        var id: String? = null
        var type: String? = null
        var title: String? = null
        var author: Author? = null
        var me: Link? = null
        var tags: Tags? = null

        while (true) {
            // Each branch stores one field, and any result outside 0 to 5 ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> author = AuthorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Link is read buffered because LinkAdapter rewinds the reader to read the same
                // object again for its conditional item.
                4 -> me = LinkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                5 -> tags = TagsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and type are required: if either name never appeared, !! throws NullPointerException
        // and no Item is built.
        return Item(id!!, type!!, title, author, me, tags)
    }

    /**
     * Writes all six names even when their values are null, in the same order as FIELD_NAMES; it
     * does not call beginObject or endObject, so the caller owns the object braces.
     */
    fun writeItem(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
        writer.name(TagsAdapter.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name(TagsAdapter.decode(StringCipher.get(5)))
        StringAdapter.toJson(writer, customScalarAdapters, value.type)

        writer.name(TagsAdapter.decode(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name(TagsAdapter.decode(""))
        AuthorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.author)

        writer.name(TagsAdapter.decode(""))
        LinkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.me)

        writer.name(TagsAdapter.decode(""))
        TagsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tags)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Item) {
        writeItem(writer, adapters, value)
    }
}
