/*
 * buildWithSelections sets the given selections on the builder it receives, builds that builder,
 * and returns the one field in a list.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object SelectionHelper {
  @JvmField
  var marker: Int = 0

  /** The one field of [builder] with [selections] as its sub-selections. */
  @JvmStatic
  fun buildWithSelections(
    builder: CompiledField.Builder,
    selections: List<CompiledSelection>,
  ): List<CompiledSelection> = listOf(builder.selections(selections).build())
}
