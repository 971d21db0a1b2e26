package unnamed

/** Second entry to the string pool: it reads [StringCipher]. */
object _u6e8u6e6u6e4 {
    @JvmStatic
    fun `_۟ۦۥ`(index: Int): String = StringCipher.get(index)
}
