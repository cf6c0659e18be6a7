package app.signup2

/** The analytics client the app's factories build for a mini app. */
open class Analytics : AnalyticsClient() {
    /** The bridge's request handler over this client, built on first use by DomainProvider's bridge kind. */
    @JvmField
    val requestHandler: Lazy<Any?> = lazy { app.factory.DomainProvider(2, this).a() }
}
