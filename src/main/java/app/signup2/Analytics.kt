package app.signup2

/** The analytics client the app's factories build for a mini app. */
open class Analytics : AnalyticsClient() {
    /** The bridge's request handler over this client, built on first use (as DomainProvider builds it). */
    @JvmField
    val requestHandler = lazy { app.bridge.RequestHandler(this, null) }
}
