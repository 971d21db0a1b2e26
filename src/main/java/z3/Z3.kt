/*
 * Holds five singleton OperationDataAdapter instances and a serializer for FilterQuery variables.
 * serialize writes four name and value pairs in a fixed order: cursor, term, filter and sort. The
 * cursor goes through the nullable string adapter, the term through the non-null one, and both
 * filters through one shared object adapter over DataAdapter.
 */
package z3

import adapter.DataAdapter
import adapter.OperationDataAdapter
import app.queries.FilterQuery
import app.queries.StringCloak
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import d4.FilterInput

class DeleteAdapter { companion object { val INSTANCE = OperationDataAdapter() } }

class FilterAdapter { companion object { val INSTANCE = OperationDataAdapter() } }

class PagedAdapter { companion object { val INSTANCE = OperationDataAdapter() } }

class QueryAdapter { companion object { val INSTANCE = OperationDataAdapter() } }

class UpdateAdapter { companion object { val INSTANCE = OperationDataAdapter() } }

object FilterSerializer {
  /**
   * This adapter is built once and reused for filter and sort, and obj() makes it write each input
   * as a JSON object.
   */
  private val filterInputAdapter = DataAdapter(::FilterInput).obj()

  fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FilterQuery) {
    writer.name(StringCloak.decode(""))
    // A null cursor is written as JSON null rather than being left out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name(StringCloak.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.term)
    writer.name(StringCloak.decode(""))
    filterInputAdapter.toJson(writer, customScalarAdapters, value.filter)
    writer.name(StringCloak.decode(""))
    filterInputAdapter.toJson(writer, customScalarAdapters, value.sort)
  }
}
