/*
 * Holds a user record with an optional description. Its companion decodes the toString strings
 * during class initialization, before any instance can be printed.
 */
package app.queries

data class UserDescription(
    val __typename: String,
    val userId: String,
    val localizedDescription: UserDescriptionText?
) {
    companion object {
        lateinit var typenameMessage      : String
        lateinit var toStringPrefix       : String
        lateinit var userIdMessage        : String
        lateinit var secondSeparator      : String
        lateinit var firstSeparator       : String
        init { initStrings(false) }
        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if(reinit) { initStrings(false) }
            typenameMessage      = StringDecoder.decode("")
            toStringPrefix       = StringDecoder.decode("")
            userIdMessage        = StringDecoder.decode("")
            secondSeparator      = StringDecoder.decode("")
            firstSeparator       = StringDecoder.decode("")
        }
    }

    /**
     * Prints prefix, typename, separator, userId, separator, description and ")". A null
     * description appears as "null".
     */
    override fun toString(): String {
        return "$toStringPrefix$__typename$firstSeparator$userId$secondSeparator$localizedDescription)"
    }
}
