/*
 * Apollo adapters for the remaining operations' data, plus the variable writer of CompositeQuery.
 * The Data objects delegate to a DataAdapter built with their class's constructor, and each
 * Response object inherits OperationDataAdapter, so all of them read and write the data object as
 * a field map. CompositeQueryVariablesAdapter writes four variables in a fixed order: count, from,
 * to, then the value of filter.
 */
package adapters

import adapter.DataAdapter
import adapter.OperationDataAdapter
import app.queries.CompositeQuery
import app.queries.CompositeQueryData
import app.queries.ListQueryData
import app.queries.NoArgMutationData
import app.queries.SingleStringQueryData
import app.queries.StringIntQueryData
import app.queries.StringDecoder
import app.queries.StringQueryData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import inputadapters.LookupInputAdapter

object CompositeQueryDataAdapter : Adapter<CompositeQueryData> by DataAdapter(::CompositeQueryData)

object ListQueryDataAdapter : Adapter<ListQueryData> by DataAdapter(::ListQueryData)

object NoArgMutationDataAdapter : Adapter<NoArgMutationData> by DataAdapter(::NoArgMutationData)

object SingleStringQueryDataAdapter : Adapter<SingleStringQueryData> by DataAdapter(::SingleStringQueryData)

object StringIntQueryDataAdapter : Adapter<StringIntQueryData> by DataAdapter(::StringIntQueryData)

object StringQueryDataAdapter : Adapter<StringQueryData> by DataAdapter(::StringQueryData)

object RootMutationResponseAdapter : OperationDataAdapter()

object RootQueryResponseAdapter : OperationDataAdapter()

object SecondRootMutationResponseAdapter : OperationDataAdapter()

object StringArgMutationResponseAdapter : OperationDataAdapter()

object StringArgQueryResponseAdapter : OperationDataAdapter()

object ThirdRootMutationResponseAdapter : OperationDataAdapter()

object ThreeArgQueryResponseAdapter : OperationDataAdapter()

object CompositeQueryVariablesAdapter {
  /**
   * Writes into an object the caller has already opened, each value right after its name from
   * StringDecoder.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeQuery) {
    writer.name(StringDecoder.decode(""))
    // NullableIntAdapter writes a JSON null when count is null.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    writer.name(StringDecoder.decode(""))
    // obj() wraps LookupInputAdapter so that each lookup input is written as a nested JSON object
    // with its own braces.
    LookupInputAdapter.obj().toJson(writer, customScalarAdapters, value.from)
    writer.name(StringDecoder.decode(""))
    LookupInputAdapter.obj().toJson(writer, customScalarAdapters, value.to)
    writer.name(StringDecoder.decode(""))
    // The value of filter goes out untyped through NullableAnyAdapter, so whatever it holds (map,
    // list, scalar or null) is written as plain JSON.
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.filter.value)
  }
}
