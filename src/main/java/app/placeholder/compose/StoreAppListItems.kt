/*
 * Renders one store app tile for a TV list: the app icon with download progress, a title, and
 * below it either a badge or a subtitle chosen from the app's download, install and purchase
 * state. AppItem turns a StatusedApp's DownloadStatus into two things: a progress value for the
 * icon, and a DownloadState plus a description for AppHeader. AppHeader lays out the title and
 * passes its measured line count to StatusView. StatusView then shows the downloaded or installed
 * badge, or hands the description to AppSubtitle, whose line limit depends on that count. An
 * optional banner image sits below.
 */
package app.placeholder.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.download3.StatusedApp
import app.download.model.DownloadState
import app.download3.DownloadStatus
import app.compose.content.BadgeWithLabel
import app.compose.content.BadgeStyle
import app.compose.content.ToneColor
import app.ui.dpad.dpadClickable
import app.filesize.FileSizeFormatter.format
import app.ui.component.AppIcon
import app.ui.component.AppIconSize
import app.image.rememberAppIcon
import app.image.rememberImage
import kotlin.math.ceil
import longpress.onLongPress
import app.ui.modifier.thenOptional
import app.installer.di.InstallerHolder
import app.storeapp.AppCost
import app.storeapp.isPaidNotPurchased
import app.ui.loader.LoaderProgress
import ru.vk.store.feature.installedapp.api.domain.InstalledAppStatus
import ru.vk.store.tv.R
import app.theme.ThemeDefaults
import app.theme.ThemeProvider

/**
 * The title gets two lines only when there is no description, and the subtitle's line limit
 * follows the title's measured line count.
 */
@Composable
fun AppHeader(
    name: String,
    shortDescription: String,
    downloadState: DownloadState,
) {
    // The 66dp start inset clears the 54dp icon plus 12dp, because AppItem stacks the icon and
    // this header in the same Box.
    Column(modifier = Modifier.padding(start = 66.dp).fillMaxWidth()) {
        // Number of lines the title actually occupies; the subtitle gets the remaining space.
        var titleLines by remember { mutableIntStateOf(2) }
        val titleStyle = ThemeProvider.LocalTypography.current.title
        // onTextLayout writes the real line count into titleLines, which recomposes StatusView.
        // The first frame uses the initial value of 2, so a subtitle starts at one line. For
        // example, a non-empty description caps the title at 1 line, lineCount becomes 1, and
        // AppSubtitle then allows 2 lines.
        Text(
            text = name,
            color = ThemeProvider.LocalPalette.current.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (shortDescription.isNotEmpty()) 1 else 2,
            onTextLayout = { titleLines = it.lineCount },
            style = titleStyle,
        )
        StatusView(downloadState, shortDescription, titleLines)
    }
}

@Composable
fun AppItem(
    app: StatusedApp,
    onClick: (StatusedApp) -> Unit,
    modifier: Modifier = Modifier,
    onLongPress: () -> Unit = {},
) {
    val storeApp = app.storeApp
    // The download status drives the icon progress and the description text; the status line
    // also weighs the installed app and the price (see itemStatus below).
    val actionState = app.status

    // Only an active download yields a progress value, and every other status passes null to the
    // icon. The when has no else branch, so a new DownloadStatus subtype must be listed here
    // before this compiles.
    val progress = when (actionState) {
        is DownloadStatus.Downloading -> LoaderProgress(actionState.progress)
        is DownloadStatus.Idle,
        is DownloadStatus.Cancelled,
        is DownloadStatus.Paused,
        is DownloadStatus.Verifying,
        is DownloadStatus.DownloadInterrupted,
        is DownloadStatus.PendingDownload,
        is DownloadStatus.Preorder,
        is DownloadStatus.Unavailable,
        is DownloadStatus.Installing,
        is DownloadStatus.Downloaded -> null
    }
    // Wrapping progress in a State lets AppIcon read the latest value through the same State
    // object across recompositions.
    val progressState = rememberUpdatedState(progress)

    // The long-press and D-pad click modifiers come before the padding, so they cover the whole
    // tile including its 12dp margin. A click hands the whole StatusedApp back to the caller.
    Box(
        modifier = modifier
            .thenOptional(null, ThenOptionalModifier)
            .onLongPress(onLongPress)
            .dpadClickable(DpadClickableModifier, onClick = { onClick(app) })
            .padding(12.dp),
    ) {
        AppIcon(
            rememberAppIcon(storeApp.iconUrl, InstallerHolder.installerModule),
            progress = progressState,
            size = AppIconSize.Fixed(54.dp),
        )

        val name = storeApp.name
        // While downloading, the description becomes a rounded-up percentage followed by the
        // formatted totalBytes in parentheses. For example, progress 0.423 gives ceil(42.3) = 43,
        // shown as "43% (…)".
        val description = if (actionState is DownloadStatus.Downloading) {
            "${ceil(actionState.progress * 100).toInt()}% (${format(actionState.totalBytes)})"
        } else {
            storeApp.shortDescription
        }
        // Archived and disabled installed apps offer a restore, other installed apps show as
        // installed, and a paid app not yet bought offers its purchase, unless a download or an
        // install or an uninstall is under way. An installed app with an update (Verifying) shows
        // as installed too.
        val installedApp = app.installedApp
        val itemStatus = when (actionState) {
            is DownloadStatus.Downloading -> DownloadState.Downloading
            is DownloadStatus.PendingDownload -> DownloadState.PendingDownload
            is DownloadStatus.DownloadInterrupted -> DownloadState.ResumeDownload
            is DownloadStatus.Downloaded -> DownloadState.IdleInstall
            is DownloadStatus.Installing -> DownloadState.Installing
            is DownloadStatus.Unavailable -> DownloadState.Uninstalling
            is DownloadStatus.Preorder -> DownloadState.Preorder(actionState.ordered)
            is DownloadStatus.Idle, is DownloadStatus.Verifying, is DownloadStatus.Paused, is DownloadStatus.Cancelled -> when {
                installedApp?.status == InstalledAppStatus.Archived ||
                    installedApp?.status == InstalledAppStatus.Disabled -> DownloadState.Restore
                installedApp != null -> DownloadState.Open
                // The price comes from AppCost.Paid; any other cost type falls back to a price of
                // 0.
                storeApp.isPaidNotPurchased -> DownloadState.Purchase((storeApp.cost as? AppCost.Paid)?.price ?: 0)
                else -> DownloadState.IdleDownload
            }
        }
        // With the Downloading status, StatusView shows the percentage description as the
        // subtitle; IdleInstall and Open replace it with a badge.
        AppHeader(name, description, itemStatus)

        val banner = storeApp.banner
        // The 66dp top inset places the banner below the icon row, at a 1.7:1 width-to-height
        // ratio, cropped to fill and clipped to the theme shape.
        if (banner != null) {
            Image(
                painter = rememberImage(banner),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 66.dp)
                    .fillMaxWidth()
                    .aspectRatio(1.7f)
                    .clip(ThemeDefaults.defaultSpacing.shape),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * The subtitle allows up to two lines when the title took a single line, and one line when the
 * title took two or more.
 */
@Composable
fun AppSubtitle(text: String, titleLines: Int) {
    val bodyM = ThemeProvider.LocalTypography.current.body20
    Text(
        text = text,
        color = ThemeProvider.LocalPalette.current.text.secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (titleLines >= 2) 1 else 2,
        style = bodyM,
    )
}

@Composable
fun DownloadedLabel() {
    val badgeDownloaded = stringResource(R.string.app_list_downloaded)
    BadgeWithLabel(
        Modifier.padding(top = 4.dp),
        badgeDownloaded,
        BadgeStyle.Custom(BadgeStyle.M, Dp.Unspecified, 8.dp),
        ToneColor.Neutral,
    )
}

/**
 * Uses the same badge layout as DownloadedLabel, but tinted with the palette's positive text
 * color.
 */
@Composable
fun InstalledLabel() {
    val badgeInstalled = stringResource(R.string.app_list_installed)
    val badgeColor = ThemeProvider.LocalPalette.current.text.positive
    BadgeWithLabel(
        Modifier.padding(top = 4.dp),
        badgeInstalled,
        BadgeStyle.Custom(BadgeStyle.M, Dp.Unspecified, 8.dp),
        ToneColor.Custom(ToneColor.Primary, null, null, null, badgeColor),
    )
}

/**
 * A downloaded app (IdleInstall) and an installed one (Open, IdleUpdate) show a badge instead of the
 * description, and other statuses with an empty description show nothing.
 */
@Composable
fun StatusView(status: DownloadState, shortDescription: String, titleLines: Int) {
    when (status) {
        is DownloadState.IdleInstall -> DownloadedLabel()
        is DownloadState.Open, is DownloadState.IdleUpdate -> InstalledLabel()
        else -> {
            if (shortDescription.isNotEmpty()) {
                AppSubtitle(shortDescription, titleLines)
            }
        }
    }
}
