/*
 * Renders the update screen. UpdateRuStoreScreen takes ScreenDependencies from the hosting
 * activity's feature provider and builds the view model through a hand-written factory. It then
 * collects the view model's state and picks the error, empty or content layout.
 * UpdateRuStoreContent derives everything it shows from one Content state and routes the button's
 * update and cancel actions back to the view model.
 */
package app.forceupdate.tv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import blackout.BlackoutBorder
import blackout.ProgressBlackout
import dateformat.DisplayDateFormat
import dateformat.ServerDateTimeFormat
import app.screen2.ScreenDependencies
import app.downloadstatus.DownloadProgressText
import errorscreen.TvErrorScreen
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.ExperimentalTime
import androidx.compose.material3.Text
import progress.ProgressValue
import androidx.compose.ui.res.stringResource
import ru.vk.store.louis.component.progress.blackout.BlackoutProgressStyle
import ru.vk.store.tv.R
import featureprovider.ScopedFeatureProvider
import app.compose.ui2.SpacerWidth
import app.compose.ui2.SpacerHeight
import rustore.status.model.RuStoreUpdateStatus
import app.theme.LocalPalette
import app.theme.LocalTypography

@Composable
internal fun UpdateRuStoreScreen() {
    val featureClass = ScreenDependencies::class
    val context = LocalContext.current
    // The safe cast yields null for any other context, so checkNotNull fails composition with
    // IllegalStateException.
    val featureProvider = checkNotNull(context as? ScopedFeatureProvider) {
        "Activity must implement ScopedFeatureProvider to use manualViewModel(). Got: ${context::class.simpleName}"
    }
    // Keyed on a constant class, so the feature is fetched once and kept across recompositions.
    val feature = remember(featureClass) { featureProvider.getFeature(featureClass) }
    // The view model is built from the feature's dependencies
    val vm: UpdateRuStoreViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // create ignores modelClass and always builds UpdateRuStoreViewModel. viewModel()
            // calls it only when the owner's store holds no instance yet, so recomposition reuses
            // the same model.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val deps = feature as ScreenDependencies
                val ruStoreApi = deps.appComponent
                return UpdateRuStoreViewModel(
                    ruStoreApi.getUpdateStatus(),
                    deps.settingsRepository.createFeature(),
                    ruStoreApi.getUpdateManager(),
                    deps.storeAppFeature.storeAppRepository(),
                    deps.paymentFeature.createViewModel(),
                    ruStoreApi.updateConfig,
                    deps.navigatorHolder,
                    UpdateAnalytics(deps.screenAnalyticsSender, deps.analyticsStateManager),
                ) as T
            }
        },
    )
    // Each new state value from the view model recomposes the branch below.
    val updateRuStoreState = vm.state.collectAsState()
    // Keyed on Unit, so the screen name is set once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { vm.analytics.analyticsStateManager.setScreenName("updateSettings") }

    when (val state = updateRuStoreState.value) {
        is UpdateRuStoreState.Error -> {
            // The error screen's action restarts fetching through fetchRuStoreUpdateInfo.
            TvErrorScreen(
                content = { vm.fetchRuStoreUpdateInfo() },
                title = stringResource(R.string.tv_error_screen_title),
                message = stringResource(R.string.tv_error_screen_subtitle),
                buttonText = stringResource(R.string.tv_error_screen_refresh),
            )
        }

        UpdateRuStoreState.Initial -> { /* no content yet */ }

        is UpdateRuStoreState.Content -> {
            // Button callbacks are passed as method references, so the content composable needs no
            // view model.
            UpdateRuStoreContent(
                state = state,
                contentButton = vm::updateRuStore,
                cancelButton = vm::cancelDownload,
            )
        }
    }
}

/**
 * A null button state from toUpdateState selects the installed title and subtitle strings and
 * hides the button row. A non-null one selects the available strings and shows the button.
 */
@OptIn(ExperimentalTime::class)
@Composable
internal fun UpdateRuStoreContent(
    state: UpdateRuStoreState.Content,
    contentButton: () -> Unit,
    cancelButton: () -> Unit,
) {
    val ruStoreUpdateProgress = state.ruStoreUpdateStatus
    val buttonState = ruStoreUpdateProgress.toUpdateState()
    Column(
        modifier = Modifier.fillMaxSize().padding(start = 115.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // Only Downloading yields a progress value, so the blackout indicator gets null in every
        // other status. With no else branch, any new status subtype needs its own branch here
        // before this compiles.
        val statusProgress = when (ruStoreUpdateProgress) {
            is RuStoreUpdateStatus.Downloading -> ProgressValue(ruStoreUpdateProgress.progress)
            is RuStoreUpdateStatus.Idle -> null
            is RuStoreUpdateStatus.Downloaded -> null
            is RuStoreUpdateStatus.UpdateAvailable -> null
            is RuStoreUpdateStatus.NoUpdate -> null
            is RuStoreUpdateStatus.Installing -> null
        }
        BlackoutProgress(statusProgress)
        SpacerHeight(32.dp)

        val titleText = stringResource(
            if (buttonState != null) R.string.update_rustore_available
            else R.string.update_rustore_installed,
        )
        Text(
            text = titleText,
            style = LocalTypography.current.title,
            color = LocalPalette.current.text.primary,
            maxLines = 1,
        )

        SpacerHeight(4.dp)

        val version = state.versionInfo.name
        val dateTime = state.versionInfo.date
        // Release date for display; empty when the stored value can't be parsed
        val releaseInstant = runCatching {
            val timeZone = TimeZone.currentSystemDefault()
            // The server string is read as a local date-time and pinned to the device time zone;
            // below it is converted back to take only the calendar date.
            ServerDateTimeFormat.format.value.parse(dateTime).toInstant(timeZone)
        }.getOrNull()
        // Converting back with the same zone keeps the parsed calendar date, which
        // DisplayDateFormat only re-formats.
        val formattedDate = if (releaseInstant != null) {
            val timeZone = TimeZone.currentSystemDefault()
            DisplayDateFormat.format.value.format(releaseInstant.toLocalDateTime(timeZone).date)
        } else {
            null
        }
        val date = formattedDate ?: ""

        // Version and date are passed as format arguments in that order. An unparseable date
        // leaves the date argument empty rather than dropping the subtitle.
        val subtitle = stringResource(
            if (buttonState != null) R.string.update_rustore_version
            else R.string.update_rustore_version_installed,
            version,
            date,
        )

        Text(
            text = subtitle,
            style = LocalTypography.current.body,
            color = LocalPalette.current.text.secondary,
            maxLines = 1,
        )

        SpacerHeight(32.dp)

        if (buttonState != null) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ForceUpdateButton(buttonState, contentButton, cancelButton)
                // The smart cast makes progress and bytesLoaded readable only inside this
                // Downloading check.
                if (buttonState is UpdateState.Downloading) {
                    SpacerWidth(12.dp)
                    DownloadProgressText(buttonState.progress, buttonState.bytesLoaded)
                }
            }
        }
    }
}

/**
 * rememberUpdatedState hands ProgressBlackout one stable State object whose value tracks the
 * latest progress. That value is null whenever the status is not Downloading.
 */
@Composable
internal fun BlackoutProgress(progress: ProgressValue?) {
    val value = rememberUpdatedState(progress)
    ProgressBlackout(
        progressUpdateProgress = value,
        border = BlackoutBorder.Rounded(100.dp),
        progressStyle = BlackoutProgressStyle.Default,
        overlay = null,
        content = {},
    )
}
