/*
 * Builds the web page screen: a toolbar with the activity title above a WebView that fills the
 * rest of the column. The page starts from activity.url through a remembered WebView state,
 * navigation goes through ExternalLinkWebViewClient and the activity's FileChooserHost acts as
 * chrome client. A one-time effect colours the system bars from the palette, and the WebView gets
 * JavaScript on creation and is destroyed on disposal.
 */
package ru.vk.store.lib.browser.webview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import palette.LocalPalette
import app.toolbar2.ToolbarStyle
import app.toolbar2.ToolbarTheme
import toolbar.toolbarWithBack
import app.webview2.ExternalLinkWebViewClient
import app.webview2.FileChooserHost

@Composable
internal fun WebViewContent(
    activity: WebViewActivity,
    fileChooserHost: FileChooserHost
) {
    val initialUrl = activity.url
    // The first use of activity.url here is what triggers reading the intent extra.
    val state = rememberWebViewState(initialUrl)

    // Kept with no keys, so the same client instance survives recompositions.
    val webViewClient = remember { ExternalLinkWebViewClient(activity) }
    val chromeClient = remember { fileChooserHost }

    val systemUiController = rememberSystemUiController()
    val colors = LocalPalette.current
    // Runs once per composition entry. Icons turn dark only on light bars: a white bar has
    // luminance 1.0 and gets dark icons, while a black bar has 0.0 and gets light ones.
    LaunchedEffect(Unit) {
        systemUiController.setStatusBarColor(
            colors.surface.statusBar,
            darkIcons = colors.surface.statusBar.luminance() > 0.5f,
        )
        systemUiController.setNavigationBarColor(
            colors.surface.navigationBar,
            darkIcons = colors.surface.navigationBar.luminance() > 0.5f,
        )
    }

    Column {
        // finish is passed as the toolbar's callback, so invoking it closes the activity.
        toolbarWithBack(
            activity::finish,
            null,
            activity.screenTitle,
            null,
            ToolbarTheme.Accent,
            ToolbarStyle.SingleLine
        )

        // With captureBackPresses false, system back is not turned into page history navigation
        // and goes to the activity instead.
        WebView(
            state = state,
            modifier = Modifier.fillMaxSize(),
            captureBackPresses = false,
            onCreated = { webView -> webView.settings.javaScriptEnabled = true },
            onDispose = { webView -> webView.destroy() },
            client = webViewClient,
            chromeClient = chromeClient,
            factory = { context -> android.webkit.WebView(context) },
        )
    }
}
