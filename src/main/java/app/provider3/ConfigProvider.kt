package app.provider3

import app.appinfo.AppInfoProvider

/**
 * Not a fun interface, so Kotlin lambdas can't implement it by SAM conversion.
 */
interface ConfigProvider {
    fun getConfig(): AppInfoProvider
}
