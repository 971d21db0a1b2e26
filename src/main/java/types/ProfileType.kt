/*
 * The Profile root type, whose ObjectType is built through RootType.
 */
package types

import schema.RootType

class ProfileType { companion object : RootType("Profile") }
