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
import applist.AppState
import app.download3.StatusedApp
import appitem.AppItemStatus
import appstate.AppActionState
import badge.Badge
import badge.BadgeSize
import app.compose.content.BadgeStyle
import dpad.dpadClickable
import format.formatFileSize
import icon.AppIcon
import icon.AppIconSize
import image.rememberIconPainter
import image.rememberImagePainter
import kotlin.math.ceil
import longpress.onLongPress
import modifiers.thenOptional
import placeholder.IconPlaceholder
import app.storeapp.AppCost
import pricing.isPaid
import progress.DownloadProgress
import ru.vk.store.feature.installedapp.api.domain.InstalledAppStatus
import ru.vk.store.tv.R
import app.theme.ThemeDefaults
import app.theme.ThemeProvider

/**
 * Lays out the title and the status line below it, indented 66.dp from the icon.
 */
@Composable
fun AppHeader(
    name: String,
    shortDescription: String,
    downloadState: AppItemStatus,
) {
    Column(modifier = Modifier.padding(start = 66.dp).fillMaxWidth()) {
        // Number of lines the title actually occupies; the subtitle gets the remaining space.
        var titleLines by remember { mutableIntStateOf(2) }
        val titleStyle = ThemeProvider.LocalTypography.current.title
        // The title gets one line when a subtitle follows and two otherwise, and it reports its
        // real line count for the subtitle to use.
        Text(
            text = name,
            color = ThemeProvider.LocalPalette.current.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (shortDescription.isNotEmpty()) 1 else 2,
            onTextLayout = { titleLines = it.lineCount },
            style = titleStyle,
        )
        // Before the first layout titleLines is 2, so the subtitle starts with one line and may
        // grow to two once a shorter title is measured.
        StatusView(downloadState, shortDescription, titleLines)
    }
}

/**
 * Maps the app to one action state, which drives the icon progress, the description text and the
 * status badge.
 */
@Composable
fun AppItem(
    app: StatusedApp,
    onClick: (StatusedApp) -> Unit,
    modifier: Modifier = Modifier,
    onLongPress: () -> Unit = {},
) {
    val storeApp = app.storeApp
    val state = app.state

    // Archived and disabled installed apps take precedence over the download/install state.
    val actionState = app.installedApp
        ?.takeIf {
            // The installed status overrides only while the app counts as installed or updatable.
            app.showInstalledStatus &&
                (state is AppState.Installed || state is AppState.UpdateAvailable)
        }
        ?.let { installedApp ->
            when (installedApp.status) {
                InstalledAppStatus.Archived -> AppActionState.Archived
                InstalledAppStatus.Disabled -> AppActionState.Disabled
                // Null falls through to the mapping of the app state below.
                InstalledAppStatus.Active, InstalledAppStatus.Suspended -> null
            }
        }
        ?: when (state) {
            is AppState.Downloading -> AppActionState.Downloading(state.size, state.progress)
            is AppState.Updating -> AppActionState.Updating(state.size, state.progress)
            is AppState.Downloaded -> AppActionState.Downloaded
            is AppState.Verified -> AppActionState.Verified
            is AppState.Installing -> AppActionState.Installing
            is AppState.Uninstalling -> AppActionState.Uninstalling
            is AppState.NotInstalled -> if (storeApp.isPaid()) {
                // A paid app whose cost is not AppCost.Paid shows a price of 0.
                AppActionState.Paid((storeApp.cost as? AppCost.Paid)?.price ?: 0)
            } else {
                AppActionState.Free
            }
            is AppState.Installed -> AppActionState.Installed
            is AppState.UpdateAvailable -> AppActionState.UpdateAvailable
            is AppState.Unsupported -> AppActionState.Unsupported
            is AppState.Restricted -> AppActionState.Restricted(state.value)
        }

    // Only Downloading yields a progress value, and every other state clears it.
    val progress = when (actionState) {
        is AppActionState.Downloading -> DownloadProgress(actionState.progress)
        is AppActionState.Uninstalling,
        is AppActionState.Verified,
        is AppActionState.Installing,
        is AppActionState.Unsupported,
        is AppActionState.Updating,
        is AppActionState.UpdateAvailable,
        is AppActionState.Downloaded,
        is AppActionState.Free,
        is AppActionState.Installed,
        is AppActionState.Paid,
        is AppActionState.Restricted,
        is AppActionState.Archived,
        is AppActionState.Disabled -> null
    }
    // AppIcon gets a State holding the latest progress and reads the value itself.
    val progressState = rememberUpdatedState(progress)

    // Padding comes after the click modifiers, so the clickable area includes the 12.dp inset.
    Box(
        modifier = modifier
            .thenOptional(null, ThenOptionalModifier)
            .onLongPress(onLongPress)
            .dpadClickable(DpadClickableModifier, onClick = { onClick(app) })
            .padding(12.dp),
    ) {
        AppIcon(
            rememberIconPainter(storeApp.iconUrl, IconPlaceholder),
            progress = progressState,
            size = AppIconSize.Medium,
        )

        val name = storeApp.name
        // Rounds up, so progress 0.423 reads "43%", and any started download shows at least 1%.
        val description = if (actionState is AppActionState.Downloading) {
            "${ceil(actionState.progress * 100).toInt()}% (${formatFileSize(actionState.size)})"
        } else {
            storeApp.shortDescription
        }
        // Verified shows as Downloaded, and Archived and Disabled both show as Unavailable.
        val itemStatus = when (actionState) {
            is AppActionState.Downloading -> AppItemStatus.Downloading
            is AppActionState.Free -> AppItemStatus.Free
            is AppActionState.Downloaded -> AppItemStatus.Downloaded
            is AppActionState.UpdateAvailable -> AppItemStatus.UpdateAvailable
            is AppActionState.Installing -> AppItemStatus.Installing
            is AppActionState.Verified -> AppItemStatus.Downloaded
            is AppActionState.Installed -> AppItemStatus.Installed
            is AppActionState.Uninstalling -> AppItemStatus.Uninstalling
            is AppActionState.Paid -> AppItemStatus.Paid(actionState.price)
            is AppActionState.Updating -> AppItemStatus.Updating
            is AppActionState.Unsupported -> AppItemStatus.Unsupported
            is AppActionState.Restricted -> AppItemStatus.Restricted(actionState.value)
            is AppActionState.Archived, is AppActionState.Disabled -> AppItemStatus.Unavailable
        }
        AppHeader(name, description, itemStatus)

        val banner = storeApp.banner
        if (banner != null) {
            // Placed below the 66.dp header offset at a 1.7 ratio, so a 340.dp width gives 200.dp
            // height, cropped to fill.
            Image(
                painter = rememberImagePainter(banner),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 66.dp)
                    .fillMaxWidth()
                    .aspectRatio(1.7f)
                    .clip(ThemeDefaults.bannerShape),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Gets two lines only when the title used fewer than two.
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
    Badge(
        Modifier.padding(top = 4.dp),
        badgeDownloaded,
        BadgeSize.Custom(BadgeSize.Small, Dp.Unspecified, 8.dp),
        BadgeStyle.Secondary,
    )
}

@Composable
fun InstalledLabel() {
    val badgeInstalled = stringResource(R.string.app_list_installed)
    val badgeColor = ThemeProvider.LocalPalette.current.brand.positive
    Badge(
        Modifier.padding(top = 4.dp),
        badgeInstalled,
        BadgeSize.Custom(BadgeSize.Small, Dp.Unspecified, 8.dp),
        BadgeStyle.Tinted(BadgeStyle.Primary, badgeColor),
    )
}

/**
 * The Downloaded, Installed and UpdateAvailable statuses show a badge instead of the description,
 * and other statuses with an empty description show nothing.
 */
@Composable
fun StatusView(status: AppItemStatus, shortDescription: String, titleLines: Int) {
    when (status) {
        is AppItemStatus.Downloaded -> DownloadedLabel()
        is AppItemStatus.Installed, is AppItemStatus.UpdateAvailable -> InstalledLabel()
        else -> {
            if (shortDescription.isNotEmpty()) {
                AppSubtitle(shortDescription, titleLines)
            }
        }
    }
}
