/*
 * Both objects behave identically, so calls through StringDecoder and StringCloak are
 * interchangeable.
 */
package app.queries

// The operations' hidden-string decoders. Their tables are not part of this source: each gives
// back what it is handed ("" for "").

object StringDecoder {
  fun decode(s: String): String = s
}

object StringCloak {
  fun decode(s: String): String = s
}
