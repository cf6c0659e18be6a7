package app.mapping

/**
 * map suspends and returns the mapped result.
 */
interface ResultMapper<T> {
    suspend fun map(): T
}
