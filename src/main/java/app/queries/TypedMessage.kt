/*
 * Holds a typename and a message with value equality and a combined hash. The companion keeps four
 * lateinit strings that initStrings assigns from decode, and its init block runs that once at
 * class load. toString reads prefix and suffix, which are therefore always set before it can run.
 */
package app.queries

class TypedMessage(
    val __typename: String,
    val message: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypedMessage) return false
        
        
        if (__typename != other.__typename) return false
        if (message != other.message) return false
        
        return true
    }
    
    /**
     * Hash is 31 times the typename's String hash plus the message's hash, so swapping the two
     * values usually gives a different result.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }
    
    override fun toString() = StringBuilder().apply {
        append(
prefix
        )
        append(__typename)
        append(suffix)
        append(message)
        append(')')
    }.toString()
    
    
    companion object {
        lateinit var prefix: String
        lateinit var suffix: String
        
        lateinit var typenameLabel: String
        lateinit var messageLabel: String
        
        init {
            initStrings(false)
        }
        
        @JvmStatic
        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            prefix =
StringDecoder.decode("")
            messageLabel = StringDecoder.decode("")
            suffix =
StringDecoder.decode("")
            typenameLabel = StringDecoder.decode("")
        }
    }
}
