package install.error.dialogs

import app.navigation.NavigationController
import app.webview.WebViewPool

/**
 * Keeps either a navigator or a web view pool, chosen by constructor.
 */
internal open class NavigatorHolder {
    private val dependency: Any

    constructor(navigator: NavigationController) {
        this.dependency = navigator
    }

    constructor(webViewPool: WebViewPool) {
        dependency = webViewPool
    }
}
