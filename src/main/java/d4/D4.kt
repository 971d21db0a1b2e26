/*
 * Two root types built from RootType, plus a filter input that keeps its fields in the given map.
 */
package d4

import adapter.Fields
import schema.RootType

class ProfileType { companion object : RootType("Profile") }

class MutationType { companion object : RootType("Mutation") }

/** An input object whose fields are not known by name: it holds them as given. */
data class FilterInput(override val fields: Map<String, Any?>) : Fields
