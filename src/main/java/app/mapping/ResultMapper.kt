package app.mapping

/**
 * map suspends and returns Any?, so a result may be null and callers must cast it.
 */
interface ResultMapper {
    suspend fun map(): Any?
}
