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
        @JvmField
        var controlState : Int = 7435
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

    override fun hashCode(): Int {
        val result = (__typename.hashCode() * 31 + userId.hashCode()) * 31
        val description = localizedDescription
        val descriptionHash: Int
        if (description == null) {
            // Never returns once controlState differs from its initial value.
            if ((controlState xor 0x1d0b) != 0) {
                var state: Int
                do {
                    state = controlState
                } while (state + 26 != 96)
                while (true) {
                    controlState = (controlState xor 0x1383) + state
                }
            }
            descriptionHash = 0
        } else {
            descriptionHash = description.hashCode()
        }
        return result + descriptionHash
    }

    override fun toString(): String {
        return "$toStringPrefix$__typename$firstSeparator$userId$secondSeparator$localizedDescription)"
    }
}
