/*
 * Compose effect cleanup that stops the view from dropping touches while it is obscured.
 */
package app.webview2

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

class ViewTouchFilter(
    private val webView: View,
) : DisposableEffectResult {

    override fun dispose() {
        webView.filterTouchesWhenObscured = false
    }
}
