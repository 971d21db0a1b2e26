package types

import com.apollographql.apollo3.api.ObjectType

class ProfileType {
  companion object {
    val type: ObjectType = ObjectType.Builder("Profile").build()
  }
}
