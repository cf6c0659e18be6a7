package app.installer.api

/**
 * Every method suspends, so it must be called from a coroutine; results are typed Any?, so callers
 * must cast them.
 */
interface InstallerApi {

    /**
     * Only the list methods accept a tag, which may be null.
     */
    suspend fun putList(
        key: String,
        value: List<String>,
        force: Boolean,
        tag: String?
    ): Any?

    suspend fun putBoolean(
        key: String,
        value: Boolean,
        force: Boolean
    ): Any?

    suspend fun putDouble(
        key: String,
        value: Double,
        force: Boolean
    ): Any?

    suspend fun putLong(
        key: String,
        value: Long,
        force: Boolean
    ): Any?

    suspend fun appendList(
        key: String,
        value: List<String>,
        force: Boolean,
        tag: String?
    ): Any?

    suspend fun putInt(
        key: String,
        value: Int,
        force: Boolean
    ): Any?

    suspend fun putString(
        key: String,
        value: String,
        force: Boolean
    ): Any?
}
