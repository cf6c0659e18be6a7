package ru.vk.store.lib.analytics.api

/** Enumeration of tab identifiers used for analytics. */
enum class AnalyticsTab(val tabName: String) {
    /**
     * Analytics receives tabName, which can differ from the constant: MINE sends "my".
     */
    INTERESTING(tabName = "interesting"),
    APPS(tabName = "apps"),
    GAMES(tabName = "games"),
    MINE(tabName = "my"),
    KIOSK(tabName = "kiosk"),
}
