/*
 * Module-internal contract that hands out an AppInfoProvider through getConfig.
 */
package app.provider3

import app.appinfo.AppInfoProvider

internal interface ConfigProvider {
    fun getConfig(): AppInfoProvider
}
