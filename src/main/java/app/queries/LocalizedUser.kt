/*
 * Holds one user record with an optional localized description. The companion decodes its strings
 * when the class is initialized, so toString can always read them.
 */
package app.queries

data class LocalizedUser(
    val __typename: String,
    val userId: String,
    val localizedDescription: LocalizedUserText?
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
            userIdMessage        = StringDecoder.decode("")
            toStringPrefix       = StringDecoder.decode("")
            typenameMessage      = StringDecoder.decode("")
            firstSeparator       = StringDecoder.decode("")
            secondSeparator      = StringDecoder.decode("")
        }
    }

    /**
     * Folds typename and userId with multiplier 31, then adds the description's hash, or 0 when it
     * is null. Instances that are equal under the data-class equals therefore hash alike.
     */
    override fun hashCode(): Int {
        val result = (__typename.hashCode() * 31 + userId.hashCode()) * 31
        return result + (localizedDescription?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "$toStringPrefix$__typename$firstSeparator$userId$secondSeparator$localizedDescription)"
    }
}
