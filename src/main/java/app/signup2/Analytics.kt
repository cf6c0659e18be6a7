package app.signup2

/** The analytics client the app's factories build for a mini app. */
open class Analytics : AnalyticsClient()
