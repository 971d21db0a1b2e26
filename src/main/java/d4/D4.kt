package d4

import adapter.Fields
import com.apollographql.apollo3.api.ObjectType

class ProfileType {
  companion object {
    val type: ObjectType = ObjectType.Builder("Profile").build()
  }
}

class MutationType {
  companion object {
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}

/** An input object whose fields are not known by name: it holds them as given. */
data class FilterInput(override val fields: Map<String, Any?>) : Fields
