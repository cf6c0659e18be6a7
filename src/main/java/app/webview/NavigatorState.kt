/*
 * Keeps the WebView navigator's state in Compose snapshot holders, so composables that read it
 * recompose when it changes.
 */
package app.webview

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class NavigatorState(
  initialSettings: WebViewSettings,
) {
    val currentUrl = mutableStateOf<String?>(null)

    val settings = mutableStateOf(initialSettings)

    val loadState = mutableStateOf<LoadState>(LoadState.Initialized)

    val progress = mutableStateOf<Float?>(null)

    val title = mutableStateOf<String?>(null)

    /**
     * This starts empty, and changes to it are tracked by snapshot state just as the other fields
     * are.
     */
    val history = SnapshotStateList<HistoryEntry>()
}
