package appflow

import android.net.Uri

/**
 * The toggle-import link handler of ExternalDeeplinkHandler (`rustore-panel://toggle-import`):
 * the import is switched off in this build, so the link is never handled.
 */
class AppFlow : (Uri) -> Boolean {
    override fun invoke(uri: Uri): Boolean = false
}
