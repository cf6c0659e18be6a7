/*
 * Implements InstallerApi by handing every caller its own default value, while recording what the
 * flipper repository holds for the same key in the two public fields. Each provide call first
 * clears both fields when it is not enabled, then reads the key and overwrites both fields from
 * that one lookup, so they describe only the most recent call. The numeric and list methods parse
 * the stored string and pass both forms to recordResult, which picks the field. The Boolean and
 * String methods compare the value directly and never set success.
 */
package config.remote2

import app.installer.api.InstallerApi
import app.update.FlipperRepository
import config.remote.RemoteConfig

class AnalyzeConfigProvider(private val flipper: FlipperRepository) : InstallerApi {
    // failure holds a value that parsed and differs from the default (a changed config), success a
    // value that did not parse: GetRemoteConfigStateUseCase reads them under those names.
    var failure: RemoteConfig? = null
        private set
    var success: RemoteConfig? = null
        private set

    override suspend fun provideBoolean(key: String, default: Boolean, enabled: Boolean): Boolean {
        // Disabled calls clear both fields so that no result from an earlier key is left behind.
        if (!enabled) {
            clearResults()
            return default
        }

        // The repository returns a Boolean here, so there is no parse step and this path can set
        // only failure.
        flipper.getBoolean(key).let { value ->
            if (value != null && value != default) {
                failure = RemoteConfig(key, value.toString())
                success = null
            } else {
                clearResults()
            }
        }
        // The remote value never reaches the caller; it only decides which field is set.
        return default
    }

    override suspend fun provideDouble(key: String, default: Double, enabled: Boolean): Double {
        if (!enabled) {
            clearResults()
            return default
        }

        val stringVal = flipper.getString(key)
        recordResult(key, stringVal, stringVal?.toDoubleOrNull(), default)
        return default
    }

    override suspend fun provideInt(key: String, default: Int, enabled: Boolean): Int {
        if (!enabled) {
            clearResults()
            return default
        }

        val stringVal = flipper.getString(key)
        recordResult(key, stringVal, stringVal?.toIntOrNull(), default)
        return default
    }

    override suspend fun provideLong(key: String, default: Long, enabled: Boolean): Long {
        if (!enabled) {
            clearResults()
            return default
        }

        val stringVal = flipper.getString(key)
        recordResult(key, stringVal, stringVal?.toLongOrNull(), default)
        return default
    }

    override suspend fun provideIntList(
        key: String,
        default: List<Int>,
        enabled: Boolean,
        delimiter: String
    ): List<Int> {
        if (!enabled) {
            clearResults()
            return default
        }

        val stringVal = flipper.getString(key)
        // splitToIntList gives null if any piece fails to parse, so "1,x" lands in success; lists
        // compare element by element, so "1,2" against the default [1, 2] clears both.
        recordResult(key, stringVal, stringVal?.let { ConfigUtils.splitToIntList(it, delimiter) }, default)
        return default
    }

    override suspend fun provideString(key: String, default: String, enabled: Boolean): String {
        if (!enabled) {
            clearResults()
            return default
        }

        flipper.getString(key).let { value ->
            if (value != null && value != default) {
                failure = RemoteConfig(key, value)
                success = null
            } else {
                clearResults()
            }
        }
        return default
    }

    override suspend fun provideStringList(
        key: String,
        default: List<String>,
        enabled: Boolean,
        delimiter: String
    ): List<String> {
        if (!enabled) {
            clearResults()
            return default
        }

        val stringVal = flipper.getString(key)
        // splitToList never returns null, so this path never sets success; a blank string becomes
        // an empty list, which clears both when the default is also empty.
        recordResult(key, stringVal, stringVal?.let { ConfigUtils.splitToList(it, delimiter) }, default)
        return default
    }

    fun <T : Any> recordResult(
        key: String,
        value: String?,
        parsedValue: T?,
        default: T
    ) {
        // The order of the branches matters: a missing value is checked first, then a failed
        // parse, and only then the comparison against the default.
        when {
            value == null -> {
                clearResults()
            }
            parsedValue == null -> {
                failure = null
                success = RemoteConfig(key, value)
            }
            parsedValue != default -> {
                failure = RemoteConfig(key, value)
                success = null
            }
            else -> {
                clearResults()
            }
        }
    }

    /**
     * Both fields are reset together so that at most one of them is non-null after any call.
     */
    fun clearResults() {
        failure = null
        success = null
    }
}
