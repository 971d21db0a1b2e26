/*
 * Defines a mutation whose variables are a key, a fixed mode value and an optional label. It
 * decodes its result through UpdateMutation2DataAdapter and roots UpdateMutation2Selections at
 * MutationType. The mode is not a constructor field: serializeVariables writes a constant string,
 * and hashCode and toString use MutationMode.DEFAULT in its place.
 */
package app.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import adapter.UpdateMutation2DataAdapter
import selections.UpdateMutation2Selections
import type.MutationMode
import type.MutationType

import unnamed.StringCipher

data class UpdateMutation2(
    val key: String,
    val label: String?
) : Mutation<UpdateMutation2Data> {
    override fun id(): String = StringDecoder.decode("")
    override fun adapter(): Adapter<UpdateMutation2Data> = UpdateMutation2DataAdapter.obj()

    override fun name(): String = StringDecoder.decode("")
    override fun rootField(): CompiledField {
        return CompiledField.Builder(StringDecoder.decode(""),MutationType.type)
            .selections(UpdateMutation2Selections.root)
            .build()
    }

    override fun document(): String = throw IllegalStateException(StringDecoder.decode(""))

    override fun serializeVariables(writer: JsonWriter,
                                    adapters: CustomScalarAdapters) {
        writer.name(StringDecoder.decode(StringCipher.lookup(11593))); StringAdapter.toJson(writer,adapters,this@UpdateMutation2.key)
        // This variable takes no value from the instance, so every UpdateMutation2 sends the same
        // value here whatever its key or label.
        writer.name(StringDecoder.decode("")); writer.value(StringDecoder.decode(""))
        writer.name(StringDecoder.decode(StringCipher.lookup(11601))); NullableStringAdapter.toJson(writer,adapters,this@UpdateMutation2.label)
    }

    /**
     * Mixes in MutationMode.DEFAULT, which is the same for every instance. Two mutations with
     * equal key and label therefore still hash equally and agree with the data-class equals, which
     * compares only key and label.
     */
    override fun hashCode(): Int {
        val result = (key.hashCode() * 31 + MutationMode.DEFAULT.hashCode()) * 31
        return result + (label?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The mode segment always shows MutationMode.DEFAULT, and a null label appears as "null".
        return StringBuilder(StringDecoder.decode("")).append(key).append(StringDecoder.decode(""))
            .append(MutationMode.DEFAULT).append(StringDecoder.decode("")).append(label).append(')').toString()
    }
}
