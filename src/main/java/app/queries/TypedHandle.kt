package app.queries

import b.ToStringHelper

public data class TypedHandle(
  public val __typename: String,
  public val fullHandle: String?,
) {
  public override fun toString(): String = ToStringHelper.appendAndClose(
      StringBuilder(prefix).append(__typename).append(separator), fullHandle, ')')

  public companion object {
    internal lateinit var separator: String
    internal lateinit var prefix: String

    init {
      initStrings(false)
    }

    // Fills the pieces used by toString(); a true argument runs it once more first.
    @JvmStatic
    public fun initStrings(recurse: Boolean) {
      if (recurse) {
        initStrings(false)
      }
      separator = StringCloak.decode("")

      prefix = StringCloak.decode("")
    }
  }
}
