/*
 * Wraps an AnalyticsReporter and defines enums for check reasons (server push, scheduled) and
 * action types (manual, auto).
 */
package ru.vk.store.feature.installedapp.update.mobile.impl.presentation

import analytics.events.AnalyticsReporter

class AutoUpdateAnalytics(private val analyticsSender: AnalyticsReporter) {

    enum class CheckingReason {
        BY_SERVER_PUSH,
        SCHEDULED,
    }

    enum class ActionType {
        MANUAL, AUTO,
    }
}
