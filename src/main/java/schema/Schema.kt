/*
 * Each root type builds its Apollo ObjectType once, when its companion is first used, and type()
 * returns that stored instance. The input objects are data classes, so their equality, hash and
 * text follow their field maps.
 */
package schema

import adapter.Fields
import com.apollographql.apollo3.api.ObjectType

// The schema's root types, input objects and enums as the operations use them. An input object's
// fields are not known by name: it holds them as given.

/** A root type of the schema, as the operations' root fields name it. */
open class RootType(name: String) {
  val type: ObjectType = ObjectType.Builder(name).build()
}

class ProfileType {
  companion object : RootType("Profile") {
    fun type(): ObjectType = type
  }
}

class MutationType {
  companion object : RootType("Mutation") {
    fun type(): ObjectType = type
  }
}

data class FilterInput(override val fields: Map<String, Any?>) : Fields

data class ProfileInput(override val fields: Map<String, Any?>) : Fields

data class MutationInput(override val fields: Map<String, Any?>) : Fields

data class MutationTarget(override val fields: Map<String, Any?>) : Fields

data class QueryFilter(val value: Any?)

enum class MutationMode {
  DEFAULT;

  /**
   * rawValue is the constant's own name, so DEFAULT is sent as the text DEFAULT in variables.
   */
  val rawValue: String get() = name
}

class NgpHomeExperience

class NgpPostLoginNavigation
