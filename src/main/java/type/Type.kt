/*
 * Profile and Mutation root types, plus a mode enum with a single constant.
 */
package type

import schema.RootType

class ProfileType { companion object : RootType("Profile") }

class MutationType { companion object : RootType("Mutation") }

enum class MutationMode { DEFAULT }
