package common

/** A companion object that carries the name of the class it belongs to. */
open class NamedCompanion(val name: String)
