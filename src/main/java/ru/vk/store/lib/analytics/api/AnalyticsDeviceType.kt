package ru.vk.store.lib.analytics.api

/** Enumeration of device or platform identifiers used for analytics. */
enum class AnalyticsDeviceType(val value: String) {
    /**
     * Analytics receives these strings, not the constant names; MOBILE sends "android".
     */
    MOBILE("android"),
    TV("android_tv"),
    MOBILE_LITE("mobile_lite")
}
