package app.installer.api

/**
 * Base of the feature remote configs. Each read hands the key, the default and whether the remote
 * value is taken to [InstallerApi]; list reads also pass the delimiter the remote value is split on.
 *
 * The configs call the same reads under several names and argument names, each kept here as they
 * call it (getBoolean, getFlag, setAutoUpdateEnabled for a flag; getInt, setVersionCode for an Int;
 * getLong, setTimestamp for a Long; getString, setDeepLink for a String; setRating for a Double;
 * getStringList, reportInstallConstraints for a string list; getIntList, getList, getPrimitiveList
 * for an int list).
 */
abstract class BaseRemoteConfig {
    // In the companion, so that a config's own suspend members are only its toggles' getters:
    // GetRemoteConfigStateUseCase calls each of them with no argument.
    protected companion object {

    suspend fun InstallerApi.getBoolean(key: String, defaultValue: Boolean, forced: Boolean): Boolean =
        provideBoolean(key, defaultValue, forced)

    suspend fun InstallerApi.getFlag(key: String, defaultValue: Boolean, forced: Boolean): Boolean =
        provideBoolean(key, defaultValue, forced)

    suspend fun InstallerApi.setAutoUpdateEnabled(
        setting: String,
        fallback: Boolean,
        shouldSynchronizeIfCantAccess: Boolean,
    ): Boolean = provideBoolean(setting, fallback, shouldSynchronizeIfCantAccess)

    suspend fun InstallerApi.getInt(key: String, defaultValue: Int, forced: Boolean): Int =
        provideInt(key, defaultValue, forced)

    suspend fun InstallerApi.setVersionCode(
        setting: String,
        fallback: Int,
        shouldSynchronizeIfCantAccess: Boolean,
    ): Int = provideInt(setting, fallback, shouldSynchronizeIfCantAccess)

    suspend fun InstallerApi.getLong(key: String, defaultValue: Long, forced: Boolean): Long =
        provideLong(key, defaultValue, forced)

    suspend fun InstallerApi.setTimestamp(
        setting: String,
        fallback: Long,
        shouldSynchronizeIfCantAccess: Boolean,
    ): Long = provideLong(setting, fallback, shouldSynchronizeIfCantAccess)

    suspend fun InstallerApi.setRating(
        setting: String,
        fallback: Double,
        shouldSynchronizeIfCantAccess: Boolean,
    ): Double = provideDouble(setting, fallback, shouldSynchronizeIfCantAccess)

    suspend fun InstallerApi.getString(
        key: String,
        defaultValue: String,
        shouldValueBeFetchedRemotely: Boolean,
    ): String = provideString(key, defaultValue, shouldValueBeFetchedRemotely)

    suspend fun InstallerApi.setDeepLink(
        setting: String,
        fallback: String,
        shouldSynchronizeIfCantAccess: Boolean,
    ): String = provideString(setting, fallback, shouldSynchronizeIfCantAccess)

    suspend fun InstallerApi.getStringList(
        key: String,
        defaultValue: List<String>,
        forced: Boolean,
        delimiter: String,
    ): List<String> = provideStringList(key, defaultValue, forced, delimiter)

    suspend fun InstallerApi.reportInstallConstraints(
        key: String,
        def: List<String>,
        withStore: Boolean,
        separator: String,
    ): List<String> = provideStringList(key, def, withStore, separator)

    suspend fun InstallerApi.getIntList(
        key: String,
        defaultValue: List<Int>,
        forced: Boolean,
        delimiter: String,
    ): List<Int> = provideIntList(key, defaultValue, forced, delimiter)

    suspend fun InstallerApi.getList(
        key: String,
        defaultValue: List<Int>,
        forced: Boolean,
        delimiter: String,
    ): List<Int> = provideIntList(key, defaultValue, forced, delimiter)

    suspend fun InstallerApi.getPrimitiveList(
        key: String,
        defaultValue: List<Int>,
        shouldValueBeFetchedRemotely: Boolean,
        delimiter: String,
    ): List<Int> = provideIntList(key, defaultValue, shouldValueBeFetchedRemotely, delimiter)
    }
}
