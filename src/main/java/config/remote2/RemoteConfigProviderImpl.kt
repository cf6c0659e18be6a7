/*
 * Answers typed configuration lookups by reading raw values from the flipper repository and
 * falling back to the caller's default. Each method returns the default at once when remote is
 * false, so the repository is not queried. Numeric values are read as strings and parsed, and a
 * missing or unparsable value yields the default.
 */
package config.remote2

import app.installer.api.InstallerApi
import app.update.FlipperRepository
import java.util.concurrent.CancellationException

class RemoteConfigProviderImpl(
    private val flipper: FlipperRepository,
) : InstallerApi {

    override suspend fun provideInt(key: String, def: Int, remote: Boolean): Int {
        if (!remote) return def
        // For example, a stored "42" gives 42, while "4.2" makes toIntOrNull return null, so def
        // is returned.
        return flipper.getString(key)?.toIntOrNull() ?: def
    }

    override suspend fun provideBoolean(key: String, def: Boolean, remote: Boolean): Boolean {
        if (!remote) return def
        return flipper.getBoolean(key) ?: def
    }

    override suspend fun provideDouble(key: String, def: Double, remote: Boolean): Double {
        if (!remote) return def
        return flipper.getString(key)?.toDoubleOrNull() ?: def
    }

    override suspend fun provideString(key: String, def: String, remote: Boolean): String {
        if (!remote) return def
        return flipper.getString(key) ?: def
    }

    override suspend fun provideLong(key: String, def: Long, remote: Boolean): Long {
        if (!remote) return def
        return flipper.getString(key)?.toLongOrNull() ?: def
    }

    override suspend fun provideStringList(
        key: String,
        def: List<String>,
        remote: Boolean,
        separator: String
    ): List<String> {
        if (!remote) return def
        // Only an absent value falls back to def; a present value is returned exactly as split,
        // with no further fallback.
        val raw = flipper.getString(key) ?: return def
        return ConfigUtils.splitToList(
            toSplit = raw,
            delimiter = separator
        )
    }

    override suspend fun provideIntList(
        key: String,
        def: List<Int>,
        remote: Boolean,
        separator: String
    ): List<Int> {
        if (!remote) return def

        return runCatching {
            // The return inside runCatching exits provideIntList directly with def when the key
            // has no value.
            val raw = flipper.getString(key) ?: return def
            // A null split result also falls back to def.
            ConfigUtils.splitToIntList(
                toSplit = raw,
                delimiter = separator
            ) ?: def
        }.onFailure { e ->
            // Cancellation propagates; any other failure falls back to the default.
            if (e is CancellationException) throw e
        }.getOrDefault(def)
    }
}
