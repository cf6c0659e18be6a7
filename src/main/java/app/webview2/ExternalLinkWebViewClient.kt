/*
 * Decides how the WebView handles link navigation. Data URLs and requests without a URL load in
 * the WebView. Other URLs are handed to activities. Returning true means the app took over the
 * load. If starting the activity fails, false is returned and the WebView loads the URL itself.
 */
package app.webview2

import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.webview.WebViewClientBase

class ExternalLinkWebViewClient(
    private val context: Context,
) : WebViewClientBase() {

    companion object Static {
        private val documentExtensions = listOf("pdf", "xlsx", "xls", "doc", "docx", "ppt", "pptx")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        // Takes the text after the last dot of the last path segment, kept only if it is a listed
        // type: "/a/b.docx" gives "docx". The match is case-sensitive, so "report.PDF" gives null.
        val extension = uri?.pathSegments?.lastOrNull()?.split(".")?.lastOrNull()?.takeIf { it in Static.documentExtensions }
        return when {
            uri?.scheme == "data" -> false

            // mailto opens a send-to intent. Non-document links use a view intent limited to this
            // app's package, with NEW_TASK and CLEAR_TOP.
            uri != null -> when {
                "mailto" == uri.scheme -> runCatching { context.startActivity(Intent("android.intent.action.SENDTO", uri)) }.isSuccess
                // First tries a view intent typed application/<extension>, then falls back to a
                // plain view intent for the URI.
                extension != null -> runCatching {
                    context.startActivity(Intent("android.intent.action.VIEW").also { it.setDataAndType(uri, "application/$extension") })
                }.let { result -> result.isSuccess || runCatching { context.startActivity(Intent("android.intent.action.VIEW", uri)) }.isSuccess }

                else -> runCatching { context.startActivity(Intent("android.intent.action.VIEW", uri).also { it.setPackage(context.packageName); it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) }) }.isSuccess
            }

            else -> false
        }
    }
}
