/*
 * Reads and writes Tags by delegating to OptionalTextAdapter. decode returns its argument
 * unchanged.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter

object TagsAdapter : Adapter<Tags> by OptionalTextAdapter {
  /** A hidden-string decoder: its key is not part of this source, and it reveals nothing. */
  fun decode(value: String): String = value
}
