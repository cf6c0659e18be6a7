package app.install.data

import app.search.data.SettingsApi

/**
 * The search feature's settings: a page of search results holds 20 apps, the page size that the
 * screens ask the showcase for as well.
 */
class ConfigProvider : SettingsApi {
    override val pageSize: Int = 20
}
