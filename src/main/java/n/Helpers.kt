/*
 * Text-building helpers: one adds a string's hash, multiplied by a factor, to a running hash, and
 * the other ends a builder's text.
 */
package n

object HashHelper {
  /** The running hash [hash] with [value] added at [factor]: `hash + value.hashCode() * factor`. */
  fun hashInto(value: String, hash: Int, factor: Int): Int = hash + value.hashCode() * factor
}

object IntToStringHelper {
  fun appendAndClose(builder: StringBuilder, last: Int, close: Char): String =
    builder.append(last).append(close).toString()
}
