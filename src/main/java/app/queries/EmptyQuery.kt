/*
 * Describes a parameterless query to Apollo's runtime. id() and name() return decoded strings,
 * adapter() wraps EmptyQueryDataAdapter with obj() to read the response object into
 * EmptyQueryData, and rootField() hangs EmptyQuerySelections under ProfileType so the selection
 * tree can be walked. No variables exist, so serializeVariables adds nothing to the variables
 * object.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import adapter.EmptyQueryDataAdapter
import selections.EmptyQuerySelections
import type.ProfileType

class EmptyQuery : Query<EmptyQueryData> {

    override fun id(): String = StringDecoder.decode("")

    override fun adapter(): Adapter<EmptyQueryData> = EmptyQueryDataAdapter.obj()

    override fun name(): String = StringDecoder.decode("")

    override fun rootField(): CompiledField {
        return CompiledField.Builder(StringDecoder.decode(""),ProfileType.type)
            .selections(EmptyQuerySelections.root)
            .build()
    }

    /**
     * Every call throws IllegalStateException, so nothing in this class can supply the operation
     * text.
     */
    override fun document(): String = throw IllegalStateException(StringDecoder.decode(""))

    override fun serializeVariables(writer: JsonWriter,
                                    adapters: CustomScalarAdapters) {
        // Intentionally blank
    }
}
