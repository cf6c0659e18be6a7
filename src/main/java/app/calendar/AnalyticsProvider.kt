package app.calendar

import analytics.events.AnalyticsReporter

/** Hands CancelOutdatedDownloadedAppsInteractorImpl the reporter it sends its events to. */
class AnalyticsProvider(val reporter: AnalyticsReporter)
