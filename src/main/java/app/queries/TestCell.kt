/*
 * Holds a pair of Ints with value equality, a matching hash and a text form built from two labels
 * shared by all instances. The companion init block assigns prefix and suffix when the class is
 * loaded, so toString can read these lateinit fields without an uninitialized-property error.
 */
package app.queries

class TestCell(
    val testId: Int,
    val cell: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestCell) return false
        
        if (testId != other.testId) return false
        if (cell != other.cell) return false
        
        return true
    }
    
    /**
     * Combines both fields as 31 * testId + cell; for testId 2 and cell 5 the hash is 67.
     * Instances that are equal under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = testId.hashCode()
        result = 31 * result + cell.hashCode()
        return result
    }
    
    override fun toString() = StringBuilder().apply {
        append(
prefix
        )
        append(testId)
        append(suffix)
        append(cell)
        append(')')
    }.toString()
    
    
    companion object {
        lateinit var prefix: String
        lateinit var suffix: String
        
        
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
            suffix =
StringDecoder.decode("")
        }
    }
}
