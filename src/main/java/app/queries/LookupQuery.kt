/*
 * Represents a paged lookup query. The key and page fields become the operation's two variables,
 * adapter() turns the response into LookupQueryData, and rootField() supplies the ProfileType
 * selection tree. Being a data class, two queries with the same key and page are equal and hash
 * alike.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import adapter.LookupQueryDataAdapter
import selections.LookupQuerySelections
import type.ProfileType

import unnamed.StringCipher

data class LookupQuery(
    val key: String,
    val page: Int
) : Query<LookupQueryData> {
    override fun id(): String = StringDecoder.decode("")
    override fun adapter(): Adapter<LookupQueryData> = LookupQueryDataAdapter.obj()

    override fun name(): String = StringDecoder.decode("")
    override fun rootField(): CompiledField {
        return CompiledField.Builder(StringDecoder.decode(""),ProfileType.type)
            .selections(LookupQuerySelections.root)
            .build()
    }

    override fun document(): String = throw IllegalStateException(StringDecoder.decode(""))

    /**
     * Writes name-value pairs into an object the caller has already opened. Each name() must be
     * followed by exactly one value, so the line order fixes the field order in the JSON.
     */
    override fun serializeVariables(writer: JsonWriter,
                                    adapters: CustomScalarAdapters) {
        writer.name(StringDecoder.decode(StringCipher.lookup(11590))); StringAdapter.toJson(writer,adapters,this@LookupQuery.key)
        writer.name(StringDecoder.decode("")); IntAdapter.toJson(writer,adapters,this@LookupQuery.page)
    }

    /**
     * Builds prefix, key, separator, page and a closing parenthesis. For key "a" and page 2 the
     * result is prefix + "a" + separator + "2)".
     */
    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("")).append(key).append(StringDecoder.decode(""))
            .append(page).append(')').toString()
    }
}
