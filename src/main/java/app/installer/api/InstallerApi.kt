package app.installer.api

/**
 * Reads remote config values: each method takes the key, the default and whether the remote value
 * may be used, and returns the value of its type; list reads also take the delimiter the remote
 * value is split on.
 */
interface InstallerApi {

    /**
     * Only the list methods take a separator.
     */
    suspend fun provideStringList(
        key: String,
        def: List<String>,
        remote: Boolean,
        separator: String
    ): List<String>

    suspend fun provideBoolean(
        key: String,
        def: Boolean,
        remote: Boolean
    ): Boolean

    suspend fun provideDouble(
        key: String,
        def: Double,
        remote: Boolean
    ): Double

    suspend fun provideLong(
        key: String,
        def: Long,
        remote: Boolean
    ): Long

    suspend fun provideIntList(
        key: String,
        def: List<Int>,
        remote: Boolean,
        separator: String
    ): List<Int>

    suspend fun provideInt(
        key: String,
        def: Int,
        remote: Boolean
    ): Int

    suspend fun provideString(
        key: String,
        def: String,
        remote: Boolean
    ): String
}
