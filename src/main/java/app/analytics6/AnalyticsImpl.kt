/*
 * Sends screen events to MyTracker. Each call reads the analytics state and language on the
 * caller's thread, then launches a coroutine on the IO scope. That coroutine builds the profile
 * parameters and length-checks the caller's parameters, then merges both with the registry's
 * tracker parameters. It tracks and flushes the event in that same coroutine, so calls do not wait
 * for delivery.
 */
package app.analytics6

import analytics.events.AnalyticsStateManager
import analytics.events.ScreenEventReporter
import analytics.events.ScreenPoint
import app.analytics5.AnalyticsEventFiller
import app.analytics5.EventSettings
import app.coroutine.CoroutineDispatchers
import app.localization.LanguageProvider
import app.logging.AppLogger
import app.trackerparams.TrackerParamsHolder
import app.trackerparams.TrackerParamsRegistry
import com.my.tracker.MyTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nu.b_2
import ru.vk.store.lib.analytics.api.AnalyticsDeviceType
import ru.vk.store.lib.analytics.api.AnalyticsRemoteConfig

class AnalyticsImpl(
    private val paramsBuilder: AnalyticsEventFiller,
    settings: EventSettings,
    private val analyticsStateManager: AnalyticsStateManager,
    private val analyticsRemoteConfig: AnalyticsRemoteConfig,
    private val languageProvider: LanguageProvider,
    dispatchers: CoroutineDispatchers,
) : ScreenEventReporter {

    /**
     * Every reportScreen call launches one coroutine in this scope on the IO dispatcher.
     */
    private val scope = CoroutineScope(dispatchers.io() + b_2.a())

    override fun reportScreen(
        eventName: String,
        eventParams: Map<String, String>,
        uuid: String,
        screenInfo: ScreenPoint?,
    ) {
        // Read before launch so the event reflects the state and language at call time, not when
        // the coroutine runs.
        val analyticsState = analyticsStateManager.getState()
        val language = languageProvider.currentLanguage()
        scope.launch {
            // Screen names come from the passed ScreenPoint when this flag is on, and no screen
            // keys are added if it is null. Otherwise they come from the state snapshot. In both
            // branches tab_name is added only for MOBILE devices.
            val profileParams = if (analyticsRemoteConfig.isScreenPointEnabled()) {
                buildMap<String, String> {
                    paramsBuilder.fillProfileEvent(this, analyticsState, language)
                    screenInfo?.let { info ->
                        put("screen_name", info.currentScreenName)
                        put("previous_screen", info.previousScreenName)
                        if (analyticsState.deviceType == AnalyticsDeviceType.MOBILE) {
                            put("tab_name", info.tabName)
                        }
                    }
                }
            } else {
                buildMap<String, String> {
                    paramsBuilder.fillProfileEvent(this, analyticsState, language)
                    put("screen_name", analyticsState.screenName)
                    put("previous_screen", analyticsState.previousScreenName)
                    if (analyticsState.deviceType == AnalyticsDeviceType.MOBILE) {
                        put("tab_name", analyticsState.tab.tabName)
                    }
                }
            }
            // Keys and values longer than 255 characters are replaced with error markers
            val event = buildMap<String, String> {
                // Several over-long keys collapse into the single ERROR_TOO_LONG_KEY entry, so the
                // last one iterated keeps its value.
                eventParams.forEach { (key, value) ->
                    put(
                        key.takeIf { key.length <= 255 } ?: "ERROR_TOO_LONG_KEY",
                        value.takeIf { value.length <= 255 } ?: "ERROR_TOO_LONG_VALUE",
                    )
                }
            }

            // Map plus lets right-hand entries win, so id and event_name replace any caller keys
            // with those names.
            val originalEvent = event + mapOf("id" to uuid, "event_name" to eventName)
            // Profile parameters override caller parameters. For example, a caller "screen_name"
            // of "x" becomes the state's "home".
            val params = originalEvent + profileParams
            AppLogger.instance.log("MyTrackerAnalytics event: $eventName $params")
            val myTrackerId = MyTracker.getTrackerConfig().id
            // Registry parameters are put last, so they override everything built above.
            MyTracker.trackEvent(eventName, buildMap<String, String> {
                putAll(params)
                // The lookup uses the current tracker config id. An id missing from the registry
                // falls back to a default-constructed TrackerParamsHolder.
                putAll(
                    TrackerParamsRegistry.registry.getOrDefault(
                        myTrackerId,
                        TrackerParamsHolder(),
                    ).build(),
                )
            })
            // Called after every single event rather than batched.
            MyTracker.flush()
        }
    }
}
