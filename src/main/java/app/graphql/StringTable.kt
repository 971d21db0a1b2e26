/*
 * lookup hands back the string it is given, unchanged.
 */
package app.graphql

/** The field names' hidden-string table: it is not part of this source, and reveals nothing. */
object StringTable {
  fun lookup(value: String): String = value
}
