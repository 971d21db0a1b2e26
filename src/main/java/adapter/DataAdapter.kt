/*
 * Apollo adapters that read an operation's data object into a map of field name to untyped value,
 * and write that map back. Each typed data class is built from the map by a constructor reference.
 * DataAdapter does all the work, and OperationDataAdapter and the Data-suffixed objects each
 * delegate to one instance of it. fromJson expects the reader to be inside the object already, as
 * Apollo's obj() wrapper leaves it. toJson writes names and values only and leaves the braces to
 * that wrapper.
 */
package adapter

import app.queries.EmptyQueryData
import app.queries.LookupQueryData
import app.queries.NoArgQueryData
import app.queries.OptionalParamsQueryData
import app.queries.UpdateMutation2Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** An object whose fields are not known by name: it keeps them as read or given. */
interface Fields {
  val fields: Map<String, Any?>
}

/** The data of an operation that names no data type of its own. */
data class OperationData(override val fields: Map<String, Any?>) : Query.Data, Mutation.Data, Fields

/**
 * Reads the fields of an object that `obj()` has opened, each with Apollo's AnyAdapter, and
 * writes them back the same way.
 */
class DataAdapter<T : Fields>(private val create: (Map<String, Any?>) -> T) : Adapter<T> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
    // LinkedHashMap keeps the fields in the order the server sent them, so toJson writes them back
    // in that order. A repeated name keeps its last value at its first position.
    val fields = LinkedHashMap<String, Any?>()
    while (reader.hasNext()) {
      // Each value is read whole, nested objects and lists included, into untyped Kotlin values. A
      // JSON null becomes a null entry, not a missing key.
      fields[reader.nextName()] = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
    }
    return create(fields)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
    for ((name, field) in value.fields) {
      writer.name(name)
      NullableAnyAdapter.toJson(writer, customScalarAdapters, field)
    }
  }
}

/** The adapter of [OperationData], for the operations that name no data type of their own. */
open class OperationDataAdapter : Adapter<OperationData> by DataAdapter(::OperationData)

object EmptyQueryDataAdapter : Adapter<EmptyQueryData> by DataAdapter(::EmptyQueryData)

object LookupQueryDataAdapter : Adapter<LookupQueryData> by DataAdapter(::LookupQueryData)

object NoArgQueryDataAdapter : Adapter<NoArgQueryData> by DataAdapter(::NoArgQueryData)

object OptionalParamsQueryDataAdapter : Adapter<OptionalParamsQueryData> by DataAdapter(::OptionalParamsQueryData)

object UpdateMutation2DataAdapter : Adapter<UpdateMutation2Data> by DataAdapter(::UpdateMutation2Data)
