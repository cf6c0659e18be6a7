package app.signup2

import app.session.AnalyticsSession

/**
 * The mini-app bridge's analytics client: the bridge contexts (profile, group, story, widget, chat)
 * and the host holder keep the one a mini app was opened with.
 */
open class AnalyticsClient {
    /** The session of the mini app it serves, while one is open. */
    @JvmField
    var session: AnalyticsSession? = null

    companion object {
        /** The session id that stands for "no mini app open": none. */
        @JvmField
        val DEFAULT_SESSION_ID: Long? = null
    }
}
