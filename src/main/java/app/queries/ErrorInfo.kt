package app.queries

import b.ToStringHelper

data class ErrorInfo(
  val __typename: String,
  val reason: String,
) {
  override fun toString(): String = ToStringHelper.appendAndClose(
      StringBuilder(prefix).append(__typename).append(separator), reason, ')')

  companion object {
    internal lateinit var separator: String

    internal lateinit var prefix: String

    init {
      initStrings(false)
    }

    // Fills the pieces used by toString(); a true argument runs it once more first.
    @JvmStatic
    fun initStrings(recurse: Boolean) {
      if (recurse) {
        initStrings(false)
      }
      separator = StringCloak.decode("")

      prefix = StringCloak.decode("")
    }
  }
}
