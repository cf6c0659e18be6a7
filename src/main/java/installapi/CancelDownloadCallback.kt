package installapi

import analytics.events.ScreenPoint

/**
 * Cancels an app's download; the screen point, when given, is added to the analytics params.
 */
interface CancelDownloadCallback {
    operator fun invoke(packageName: String, screenPoint: ScreenPoint?, params: Map<String, String>)
}
