/*
 * Tracks a volatile closed flag, keyed closeables and a set of closeables. closeOrThrow ignores
 * null and rethrows any close failure wrapped in RuntimeException.
 */
package viewmodel

class CloseableRegistry() {
    @Volatile
    var closed = false
    val clock = SystemClock2()
    val closeables = mutableMapOf<String, AutoCloseable>()

    val closeableSet = mutableSetOf<AutoCloseable?>()

    companion object{
        fun closeOrThrow(closeable: AutoCloseable?) {
            try {
                if (closeable != null) closeable.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
