package deeplinkanalytics

import analytics.events.EventSender

/**
 * Reports the deep links that the app opens.
 */
class DeeplinkAnalytics(
    val paramsFactory: ParamsFactory,
    val analytics: EventSender,
) {

    class ParamsFactory {

        fun create(deeplink: String, opened: Boolean): Map<String, String> =
            mapOf("deeplink" to deeplink, "opened" to opened.toString())
    }
}
