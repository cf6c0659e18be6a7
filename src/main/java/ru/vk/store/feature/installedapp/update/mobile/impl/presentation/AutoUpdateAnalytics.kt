package ru.vk.store.feature.installedapp.update.mobile.impl.presentation

import analytics.events.AnalyticsReporter as AnalyticsSender

class AutoUpdateAnalytics(private val analyticsSender: AnalyticsSender) {

    enum class CheckingReason {
        BY_SERVER_PUSH,
        SCHEDULED,
    }

    enum class ActionType {
        MANUAL, AUTO,
    }
}
