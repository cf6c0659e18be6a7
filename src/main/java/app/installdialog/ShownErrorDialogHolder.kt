/*
 * Wraps a DownloadStateHolder, exposed as the read-only shownErrorDialogRepository property.
 */
package app.installdialog

import app.install2.DownloadStateHolder

class ShownErrorDialogHolder(
    val shownErrorDialogRepository: DownloadStateHolder
)
