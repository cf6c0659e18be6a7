package install.error.dialogs

import app.navigation.NavigationController
import app.webview.WebViewPool

/**
 * Keeps either a navigator or a web view pool, chosen by constructor.
 */
open class NavigatorHolder {
    val navigator: Any

    constructor(navigator: NavigationController) {
        this.navigator = navigator
    }

    constructor(webViewPool: WebViewPool) {
        navigator = webViewPool
    }
}
