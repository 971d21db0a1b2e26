/*
 * Reads and writes a Container, a wrapper whose only field is a nullable Node handled by
 * NodeAdapter. fromJson collects that one field from the reader, and toJson writes the one name,
 * then hands the value back to NodeAdapter, so both directions go through the same adapter chain.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ContainerAdapter2 : Adapter<Container> {
    private val FIELD_NAMES = listOf(TagsAdapter.decode(""))
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Container {
        var element: Node? = null

        // selectName returns 0 only for the single listed name, and any other result ends the
        // loop; element stays null if the field never appears.
        while (reader.selectName(FIELD_NAMES) == 0) {
            // obj(true) reads the nested object in buffered form, which NodeAdapter needs because
            // it rewinds the reader to read the same object a second time.
            element = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }

        return Container(element = element)
    }

    fun writeContainer(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Container
    ) {
        writer.name(TagsAdapter.decode(""))
        NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.element)
    }

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: Container
    ) {
        writeContainer(writer, adapters, value)
    }
}
