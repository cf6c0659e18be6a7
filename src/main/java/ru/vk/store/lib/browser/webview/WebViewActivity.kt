/*
 * Full-screen activity that shows one web page whose URL comes from its intent, with an optional
 * title and optional screenshot blocking. The base context gets a forced tablet density before
 * anything else. onCreate then applies the secure flag if asked, builds a FileChooserHost and
 * hands it with the activity to WebViewContent, which reads url and screenTitle back from the
 * activity. The screen stays on while the content is composed.
 */
package ru.vk.store.lib.browser.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import density.forceTabletDensity
import theme.MobileThemeHost
import app.webview2.FileChooserHost

class WebViewActivity : AppCompatActivity() {
    /**
     * Read on first access; if the intent has no "extra.url", the cast to non-null String throws
     * at that moment.
     */
    internal val url: String by lazy { intent.getStringExtra("extra.url") as String }
    internal val screenTitle: String? by lazy { intent.getStringExtra("extra.title") }

    override fun attachBaseContext(newBase: Context?) {
        // Wrapping happens before super so every resource lookup from this activity sees the
        // altered density; a null base context is passed through as null.
        super.attachBaseContext(newBase?.forceTabletDensity())
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the page content out of screenshots and the recents preview.
        if (intent.getBooleanExtra("extra.secure", false)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Created once per onCreate, so it is not shared across activity recreations.
        val fileChooserHost = FileChooserHost(this)

        setContent {
            val view = LocalView.current
            MobileThemeHost(null) {
                WebViewContent(activity = this@WebViewActivity, fileChooserHost = fileChooserHost)
            }
            // Ties keepScreenOn to the composition's lifetime: it is set on first composition and
            // cleared when the content is disposed.
            DisposableEffect(Unit) {
                view.keepScreenOn = true
                onDispose { view.keepScreenOn = false }
            }
        }
    }
}
