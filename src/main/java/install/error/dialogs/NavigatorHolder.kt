/*
 * Keeps either a navigation controller or a WebViewPool in one untyped field, chosen by the
 * constructor used, so readers must cast it.
 */
package install.error.dialogs

import app.navigation.NavigationController
import webview.WebViewPool

open class NavigatorHolder {
    @JvmField
    val dependency: Any

    constructor(navigator: NavigationController) {
        this.dependency = navigator
    }

    constructor(webViewPool: WebViewPool) {
        dependency = webViewPool
    }
}
