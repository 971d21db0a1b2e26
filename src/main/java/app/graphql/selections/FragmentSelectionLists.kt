/*
 * Three fixed selection lists, each holding a single compiled field typed with ScalarProvider.type
 * and no sub-selections. Each list is built once, when its object is first touched. @JvmField
 * exposes each list to Java as a plain static field.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import types.ScalarProvider

// The selections of the fragments the selection trees spread: their field names are hidden.

object ShowFragmentSelections {
  @JvmField
  val selections: List<CompiledSelection> = listOf(CompiledField.Builder("", ScalarProvider.type).build())
}

object MediaFragmentSelections {
  @JvmField
  val selections: List<CompiledSelection> = listOf(CompiledField.Builder("", ScalarProvider.type).build())
}

object ActorFragmentSelections {
  @JvmField
  val selections: List<CompiledSelection> = listOf(CompiledField.Builder("", ScalarProvider.type).build())
}
