package responseadapters

import adapter.DataAdapter
import adapter.OperationData
import com.apollographql.apollo3.api.Adapter

object LookupQueryAdapter : Adapter<OperationData> by DataAdapter(::OperationData)

object ProfileQueryAdapter : Adapter<OperationData> by DataAdapter(::OperationData)

object SessionQueryAdapter : Adapter<OperationData> by DataAdapter(::OperationData)

object SubmitMutationAdapter : Adapter<OperationData> by DataAdapter(::OperationData)
