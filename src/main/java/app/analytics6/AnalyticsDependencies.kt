/*
 * Holds a tracker options source and an event sink wrapper as read-only properties, built from the
 * app components.
 */
package app.analytics6

import app.analytics5.ContextHolderWrapper
import app.components.AppComponents
import app.tracker.TrackerOptions

class AnalyticsDependencies(
    appComponents: AppComponents,
    val remoteSource: TrackerOptions,
    val eventSink: ContextHolderWrapper
)
