package app.installer.api

/**
 * Base of the feature remote configs. Each read hands the key, the default and whether the remote
 * value is taken to [InstallerApi] and returns the typed result; list reads also pass the delimiter
 * the remote value is split on.
 *
 * The configs call the same reads under several names (getFlag, setAutoUpdateEnabled for a flag;
 * setVersionCode for an Int; setTimestamp for a Long; setDeepLink for a String; setRating for a
 * Double; reportInstallConstraints for a string list; getList, getPrimitiveList for an int list).
 */
abstract class BaseRemoteConfig {

    protected suspend fun InstallerApi.getBoolean(key: String, defaultValue: Boolean, forced: Boolean): Boolean =
        putBoolean(key, defaultValue, forced) as Boolean

    protected suspend fun InstallerApi.getFlag(key: String, defaultValue: Boolean, forced: Boolean): Boolean =
        getBoolean(key, defaultValue, forced)

    protected suspend fun InstallerApi.setAutoUpdateEnabled(
        setting: String,
        fallback: Boolean,
        shouldSynchronizeIfCantAccess: Boolean,
    ): Boolean = getBoolean(setting, fallback, shouldSynchronizeIfCantAccess)

    protected suspend fun InstallerApi.getInt(key: String, defaultValue: Int, forced: Boolean): Int =
        putInt(key, defaultValue, forced) as Int

    protected suspend fun InstallerApi.setVersionCode(
        setting: String,
        fallback: Int,
        shouldSynchronizeIfCantAccess: Boolean,
    ): Int = getInt(setting, fallback, shouldSynchronizeIfCantAccess)

    protected suspend fun InstallerApi.getLong(key: String, defaultValue: Long, forced: Boolean): Long =
        putLong(key, defaultValue, forced) as Long

    protected suspend fun InstallerApi.setTimestamp(
        setting: String,
        fallback: Long,
        shouldSynchronizeIfCantAccess: Boolean,
    ): Long = getLong(setting, fallback, shouldSynchronizeIfCantAccess)

    protected suspend fun InstallerApi.setRating(
        setting: String,
        fallback: Double,
        shouldSynchronizeIfCantAccess: Boolean,
    ): Double = putDouble(setting, fallback, shouldSynchronizeIfCantAccess) as Double

    protected suspend fun InstallerApi.getString(
        key: String,
        defaultValue: String,
        shouldValueBeFetchedRemotely: Boolean,
    ): String = putString(key, defaultValue, shouldValueBeFetchedRemotely) as String

    protected suspend fun InstallerApi.setDeepLink(
        setting: String,
        fallback: String,
        shouldSynchronizeIfCantAccess: Boolean,
    ): String = getString(setting, fallback, shouldSynchronizeIfCantAccess)

    @Suppress("UNCHECKED_CAST")
    protected suspend fun InstallerApi.getStringList(
        key: String,
        defaultValue: List<String>,
        forced: Boolean,
        delimiter: String,
    ): List<String> = putList(key, defaultValue, forced, delimiter) as List<String>

    protected suspend fun InstallerApi.reportInstallConstraints(
        key: String,
        def: List<String>,
        withStore: Boolean,
        separator: String,
    ): List<String> = getStringList(key, def, withStore, separator)

    /** Int lists go through the second list read, with the default handed over as text. */
    protected suspend fun InstallerApi.getIntList(
        key: String,
        defaultValue: List<Int>,
        forced: Boolean,
        delimiter: String,
    ): List<Int> =
        (appendList(key, defaultValue.map { it.toString() }, forced, delimiter) as List<*>)
            .map { it.toString().toInt() }

    protected suspend fun InstallerApi.getList(
        key: String,
        defaultValue: List<Int>,
        forced: Boolean,
        delimiter: String,
    ): List<Int> = getIntList(key, defaultValue, forced, delimiter)

    protected suspend fun InstallerApi.getPrimitiveList(
        key: String,
        defaultValue: List<Int>,
        shouldValueBeFetchedRemotely: Boolean,
        delimiter: String,
    ): List<Int> = getIntList(key, defaultValue, shouldValueBeFetchedRemotely, delimiter)
}
