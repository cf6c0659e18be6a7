/*
 * Opens the terms-of-use page in a browser through the currently attached main activity. It holds
 * at most one activity reference, set by attach and cleared by detach.
 */
package gardevex

import android.content.Intent
import android.net.Uri
import logging.AppLogger
import ru.vk.store.tv.app.presentation.MainActivity

internal class TermsOfUseOpener : TermsOpener, ActivityAttachable {

    private var activity: MainActivity? = null

    override fun openTermsOfUse() {
        // With no activity attached, the call does nothing.
        val activity = activity ?: return
        // A failure to start the view intent, for example when no browser is present, is logged as
        // a warning and not thrown.
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(TERMS_OF_USE_URL))) }
            .onFailure {
                AppLogger.instance.warn(it, "Failed to open url $TERMS_OF_USE_URL in browser")
            }
    }

    override fun attach(activity: MainActivity) {
        // Attaching a new activity first detaches the previous one, so only one reference is kept.
        this.activity?.let { detach(it) }
        this.activity = activity
    }

    override fun detach(activity: MainActivity) {
        // A late detach from an old activity is ignored, so it cannot clear the activity attached
        // after it.
        if (activity != this.activity) {
            return
        }
        this.activity = null
    }

    private companion object {
        const val TERMS_OF_USE_URL = "https://store.example/help/legal/terms-of-use"
    }
}
