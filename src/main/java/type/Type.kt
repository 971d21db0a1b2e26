package type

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

enum class MutationMode { DEFAULT }
