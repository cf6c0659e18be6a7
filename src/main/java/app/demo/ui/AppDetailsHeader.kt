/*
 * Renders the header of an app details screen: an icon on the left and, beside it, the app name
 * above the developer name. The name and icon come from the StatusedApp's storeApp, while the
 * developer comes from AppDetails. The download status decides whether the icon gets a progress
 * value. Only an active download supplies one, and it is handed to AppIcon as a State whose value
 * is refreshed on each recomposition.
 */
package app.demo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ui2.SpacerHeight
import app.compose.ui2.SpacerWidth
import app.details.model.AppDetails
import app.download3.DownloadStatus.Cancelled
import app.download3.DownloadStatus.DownloadInterrupted
import app.download3.DownloadStatus.Downloaded
import app.download3.DownloadStatus.Downloading
import app.download3.DownloadStatus.Idle
import app.download3.DownloadStatus.Installing
import app.download3.DownloadStatus.Paused
import app.download3.DownloadStatus.PendingDownload
import app.download3.DownloadStatus.Preorder
import app.download3.DownloadStatus.Unavailable
import app.download3.DownloadStatus.Verifying
import app.download3.StatusedApp
import app.image.rememberAppIcon
import app.installer.di.InstallerHolder
import app.theme.LocalTypography
import app.ui.component.AppIcon
import app.ui.component.AppIconSize
import app.ui.compose6.ColorSpec
import app.ui.compose6.Text
import app.ui.loader.LoaderProgress

@Composable
fun AppDetailsHeader(appDetails: AppDetails, statusedApp: StatusedApp) {
    val storeApp = statusedApp.storeApp
    val status = statusedApp.status
    // The when is an expression with no else branch, so it must cover every status. A new status
    // subtype will not compile until it is placed in a branch. A Downloading status with progress
    // p yields LoaderProgress(p), while Paused or a null status yields null.
    val progressState = rememberUpdatedState(
        when (status) {
            is Cancelled,
            is DownloadInterrupted,
            is Downloaded,
            is Idle,
            is Installing,
            is Paused,
            is PendingDownload,
            is Verifying,
            is Unavailable,
            is Preorder,
            null -> null

            is Downloading -> LoaderProgress(status.progress)
        }
    )

    // This is null when there is no developer. Surrounding whitespace is trimmed, so "  Studio "
    // becomes "Studio".
    val developerName = appDetails.developer?.let { it.companyName.trim() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 30.dp, end = 60.dp, bottom = 40.dp)
            .wrapContentHeight(),
    ) {
        val iconPainter = rememberAppIcon(storeApp.iconUrl, InstallerHolder.installerModule)

        AppIcon(
            painter = iconPainter,
            progress = progressState,
            size = AppIconSize.Fixed(123.dp),
        )

        SpacerWidth(20.dp)

        Column(modifier = Modifier.align(Alignment.Top)) {
            Text(
                text = storeApp.name,
                color = ColorSpec.DefaultColor,
                style = LocalTypography.current.headline20,
                maxLines = 1
            )

            SpacerHeight(6.dp)

            // A missing developer is shown as an empty string; the Text and the spacer above it
            // are still emitted.
            Text(
                text = developerName ?: "",
                color = ColorSpec.TertiaryColor,
                style = LocalTypography.current.body10,
                maxLines = 1
            )
        }
    }
}
