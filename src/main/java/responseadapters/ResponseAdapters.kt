/*
 * Four singleton adapters, each its own OperationDataAdapter instance built with no arguments.
 */
package responseadapters

import adapter.OperationDataAdapter

object LookupQueryAdapter : OperationDataAdapter()

object ProfileQueryAdapter : OperationDataAdapter()

object SessionQueryAdapter : OperationDataAdapter()

object SubmitMutationAdapter : OperationDataAdapter()
