/*
 * appendAndClose appends last ("null" when it is null), then close, and returns the builder's
 * whole text.
 */
package b

object ToStringHelper {
  fun appendAndClose(builder: StringBuilder, last: String?, close: Char): String =
    builder.append(last).append(close).toString()
}
