/*
 * finish appends the value even when it is null, writing the text null, as the models' toString
 * outputs show.
 */
package util

object ToStringHelper {
  /** Appends the last value and the closing character, and gives the text. */
  @JvmStatic
  fun finish(builder: StringBuilder, value: String?, close: Char): String =
    builder.append(value).append(close).toString()
}
