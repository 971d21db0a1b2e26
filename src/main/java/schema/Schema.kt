package schema

import adapter.Fields
import com.apollographql.apollo3.api.ObjectType

// The schema's root types, input objects and enums as the operations use them. An input object's
// fields are not known by name: it holds them as given.

class ProfileType {
  companion object {
    val type: ObjectType = ObjectType.Builder("Profile").build()

    fun type(): ObjectType = type
  }
}

class MutationType {
  companion object {
    val type: ObjectType = ObjectType.Builder("Mutation").build()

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

  val rawValue: String get() = name
}

class NgpHomeExperience

class NgpPostLoginNavigation
