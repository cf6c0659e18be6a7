package app.signup2

/**
 * The mini-app bridge's analytics client: the bridge contexts (profile, group, story, widget, chat)
 * and the host holder keep the one a mini app was opened with.
 */
open class AnalyticsClient
