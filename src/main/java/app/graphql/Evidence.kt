/*
 * Holds a nullable text and evidenceKey with value equality over both, and a toString built from
 * two prefixes that the companion fills in when the class first loads.
 */
package app.graphql

import util.ToStringHelper

class Evidence(text: String?, evidenceKey: String?) {
  val text: String?
  val evidenceKey: String?
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Evidence) {
      return false
    }
    if (text != other.text) {
      return false
    }
    if (evidenceKey != other.evidenceKey) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var i = 0
    // Folds the two hashes as 31*h(text)+h(evidenceKey), with null counting as 0; when both are
    // null the result is 0.
    i = i * 31 + (text?.hashCode() ?: 0)
    i = i * 31 + (evidenceKey?.hashCode() ?: 0)
    return i
  }

  override fun toString(): String {
    return ToStringHelper.finish(StringBuilder(textPrefix).append(text).append(evidenceKeyPrefix),
        evidenceKey, ')')
  }

  companion object {
    lateinit var textPrefix: String
    lateinit var evidenceKeyPrefix: String

    init {
      // Runs when the companion loads, so the lateinit prefixes are set before any toString reads
      // them.
      Evidence.initStrings(false)
    }

    @JvmStatic
    fun initStrings(recursive: Boolean) {
      if (recursive) {
        Evidence.initStrings(false)
      }
      textPrefix = "".let(StringTable::lookup)
      evidenceKeyPrefix = ""
          .let(StringTable::lookup)
    }
  }

  init {
    this.text = text
    this.evidenceKey = evidenceKey
  }
}
