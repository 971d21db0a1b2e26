/*
 * The Mutation root type, whose ObjectType is built through RootType.
 */
package types

import schema.RootType

class MutationType { companion object : RootType("Mutation") }
