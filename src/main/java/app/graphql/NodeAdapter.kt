/*
 * Reads and writes a Node: one required string plus a Source parsed from the same JSON object.
 * fromJson reads the name, rewinds, and hands the whole object to SourceAdapter. writeNode writes
 * the name and then lets SourceAdapter add its fields, so both adapters share one object.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeAdapter : Adapter<Node> {
    private val FIELD_NAMES = listOf(TagsAdapter.decode(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var name: String? = null

        while (reader.selectName(FIELD_NAMES) == 0) {
            name = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // checkNotNull throws IllegalStateException if the name is absent, and it smart-casts name
        // to String for the Node constructor.
        checkNotNull(name) { TagsAdapter.decode("") }

        // The rewind depends on the reader being buffered; ContainerAdapter2 supplies that by
        // reading Node with obj(true).
        reader.rewind()
        val source = SourceAdapter.fromJson(reader, customScalarAdapters)
        return Node(name = name, source = source)
    }

    fun writeNode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name(TagsAdapter.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        SourceAdapter.write(writer, customScalarAdapters, value.source)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Node) {
        writeNode(writer, adapters, value)
    }
}
