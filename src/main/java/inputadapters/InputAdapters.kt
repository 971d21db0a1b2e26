/*
 * Each object serves as an Apollo Adapter for one input class by delegating every call to a
 * DataAdapter built from that class's map-taking constructor.
 */
package inputadapters

import adapter.DataAdapter
import com.apollographql.apollo3.api.Adapter
import schema.FilterInput
import schema.MutationInput
import schema.MutationTarget
import schema.ProfileInput

object LookupInputAdapter : Adapter<FilterInput> by DataAdapter(::FilterInput)

object MutationInputAdapter : Adapter<MutationInput> by DataAdapter(::MutationInput)

object ProfileInputAdapter : Adapter<ProfileInput> by DataAdapter(::ProfileInput)

object TargetAdapter : Adapter<MutationTarget> by DataAdapter(::MutationTarget)
