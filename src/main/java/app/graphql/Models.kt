/*
 * Plain data classes for GraphQL objects, with fields in declared order. Aliases map several
 * object names onto OptionalText. Because they are aliases, not types, Tags, OptionalRef, Author
 * and the rest are the same class as OptionalText, and any two of them compare equal when their
 * text matches.
 */
package app.graphql

// The models the adapters read and write, in the order of their fields.

data class ContainerValue(val name: String, val optionalRef: OptionalRef?, val nestedRef: NestedRef)

data class Container(val element: Node?)

data class Node(val name: String, val source: OptionalText)

data class Count(val count: Int?)

data class FlagValue(
  val primaryText: String?,
  val secondaryText: String?,
  val primaryFlag: Boolean,
  val secondaryFlag: Boolean,
)

data class ItemValue(
  val name: String,
  val text: String,
  val ref: ItemRef?,
  val details: String?,
  val note: String?,
)

data class Item(
  val id: String,
  val type: String,
  val title: String?,
  val author: Author?,
  val me: Link?,
  val tags: Tags?,
)

data class Link(val name: String, val item: OptionalText?)

data class LabelValue(val text: String)

data class Labels(val name: String?, val label: String?)

data class Name(val name: String)

data class OptionalText(val text: String?)

data class ResultValue(val __typename: String, val body: OptionalText)

data class TokenValue(val text: String)

// Models whose own fields the code does not name: one optional text field, read and written by
// OptionalTextAdapter.
typealias Tags = OptionalText
typealias OptionalRef = OptionalText
typealias NestedRef = OptionalText
typealias ItemRef = OptionalText
typealias Author = OptionalText
typealias Owner = OptionalText

/**
 * These adapter aliases all name one adapter, so changing OptionalTextAdapter changes how every
 * one of these fields is read and written.
 */
typealias OptionalRefAdapter = OptionalTextAdapter
typealias NestedRefAdapter = OptionalTextAdapter
typealias ItemRefAdapter = OptionalTextAdapter
typealias AuthorAdapter = OptionalTextAdapter
typealias SourceAdapter = OptionalTextAdapter
typealias LinkItemAdapter = OptionalTextAdapter
typealias ResultBodyAdapter = OptionalTextAdapter
