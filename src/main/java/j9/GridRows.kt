package j9

/** Grid rows. */
object GridRows {
    /** The items cut into rows of [columns]; [key] is not used. */
    @JvmStatic
    fun e(items: List<*>, columns: Int, key: Any?): List<List<Any?>> = items.chunked(columns)
}
