package ru.vk.store.lib.analytics.api

/** Enumeration of categories of content available to the user in kid mode. */
enum class AnalyticsKidMode(val value: String) {
    /**
     * Each constant sends an age-limit string, e.g. PUPILS sends "under_12".
     */
    PRESCHOOLERS("under_6"),
    PUPILS("under_12"),
    TEENAGERS("under_16"),
    NO_LIMIT("no_restrictions")
}
