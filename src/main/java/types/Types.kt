/*
 * Each class exposes one Apollo type through its companion's type property. That type is built
 * once, when the companion is first used, so every reader shares the same instance, and the
 * selection tests compare against these properties. The types come in four kinds: scalars named by
 * string, an enum, an interface and plain object types.
 */
package types

import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.ScalarType

// The schema's types as the compiled selections name them.

class ScalarProvider { companion object { val type = ScalarType("String") } }

class IdScalarProvider { companion object { val type = ScalarType("ID") } }

class BooleanScalarProvider { companion object { val type = ScalarType("Boolean") } }

class ArgumentScalarProvider { companion object { val type = ScalarType("Argument") } }

/**
 * The enum is built with an empty value list, so it names no allowed values.
 */
class EnumTypeProvider { companion object { val type = EnumType("Enum", emptyList()) } }

/**
 * This is the only interface type here, and the model test expects the node field inside the user
 * field to have this type.
 */
class NodeInterfaceType { companion object { val type = InterfaceType.Builder("Node").build() } }

class ItemObjectType { companion object { val type = ObjectType.Builder("Item").build() } }

class UserObjectType { companion object { val type = ObjectType.Builder("User").build() } }

class RootObjectType { companion object { val type = ObjectType.Builder("Root").build() } }

class ImageObjectType { companion object { val type = ObjectType.Builder("Image").build() } }

class PageObjectType { companion object { val type = ObjectType.Builder("Page").build() } }

class ListObjectType { companion object { val type = ObjectType.Builder("List").build() } }

class EntryObjectType { companion object { val type = ObjectType.Builder("Entry").build() } }

class ReviewObjectType { companion object { val type = ObjectType.Builder("Review").build() } }
