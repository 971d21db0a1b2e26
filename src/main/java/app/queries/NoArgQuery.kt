/*
 * Describes a query that takes no arguments. Its identity comes from the decoded id() and name(),
 * and the response is parsed through NoArgQueryDataAdapter wrapped by obj(). The selection tree is
 * NoArgQuerySelections rooted at ProfileType.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import adapter.NoArgQueryDataAdapter
import selections.NoArgQuerySelections
import type.ProfileType

class NoArgQuery : Query<NoArgQueryData> {

    override fun id(): String = StringDecoder.decode("")

    override fun adapter(): Adapter<NoArgQueryData> = NoArgQueryDataAdapter.obj()

    override fun name(): String = StringDecoder.decode("")

    override fun rootField(): CompiledField {
        return CompiledField.Builder(StringDecoder.decode(""),ProfileType.type)
            .selections(NoArgQuerySelections.root)
            .build()
    }

    /**
     * Always throws IllegalStateException, so the query text cannot be read from this class.
     */
    override fun document(): String = throw IllegalStateException(StringDecoder.decode(""))

    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
        // Intentionally blank
    }
}
