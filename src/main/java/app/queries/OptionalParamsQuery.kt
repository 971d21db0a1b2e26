/*
 * Models a query that takes a required key plus an optional limit and filter. serializeVariables
 * writes all three, adapter() decodes into OptionalParamsQueryData, and rootField() anchors
 * OptionalParamsQuerySelections at ProfileType. Equality and hashing come from the data class over
 * the three constructor fields.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import adapter.OptionalParamsQueryDataAdapter
import selections.OptionalParamsQuerySelections
import type.ProfileType

import unnamed.StringCipher

data class OptionalParamsQuery(
    val key: String,
    val limit: Int?,
    val filter: String?
) : Query<OptionalParamsQueryData> {
    override fun id(): String = StringDecoder.decode("")
    override fun adapter(): Adapter<OptionalParamsQueryData> = OptionalParamsQueryDataAdapter.obj()

    override fun name(): String = StringDecoder.decode("")
    override fun rootField(): CompiledField {
        return CompiledField.Builder(StringDecoder.decode(""),ProfileType.type)
            .selections(OptionalParamsQuerySelections.root)
            .build()
    }

    override fun document(): String = throw IllegalStateException(StringDecoder.decode(""))

    /**
     * A null limit or filter is still written, as an explicit JSON null through the nullable
     * adapters, so the variables object always carries three entries. The key is non-null and goes
     * through StringAdapter.
     */
    override fun serializeVariables(writer: JsonWriter,
                                    adapters: CustomScalarAdapters) {
        writer.name(StringDecoder.decode(StringCipher.lookup(11590))); StringAdapter.toJson(writer,adapters,this@OptionalParamsQuery.key)
        writer.name(StringDecoder.decode("")); NullableIntAdapter.toJson(writer,adapters,this@OptionalParamsQuery.limit)
        writer.name(StringDecoder.decode(StringCipher.lookup(11602))); NullableStringAdapter.toJson(writer,adapters,this@OptionalParamsQuery.filter)
    }

    /**
     * StringBuilder.append prints a null Int? or String? as "null". So key "k", limit null and
     * filter "f" give prefix + "k" + separator + "null" + separator + "f)".
     */
    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("")).append(key).append(StringDecoder.decode(""))
            .append(limit).append(StringDecoder.decode("")).append(filter).append(')').toString()
    }
}
