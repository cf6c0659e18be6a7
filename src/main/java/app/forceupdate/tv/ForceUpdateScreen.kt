/*
 * Draws the forced-update screen and connects it to a view model obtained through the hosting
 * activity. UpdateRuStoreScreen collects the view model's state and maps its update status to an
 * UpdateState. It passes that state, with the update and cancel actions, to the stateless
 * ForceUpdateScreen. ForceUpdateScreen shows the logo, title and text, and adds the button and
 * download progress once a state exists. manualViewModel builds the view model with
 * ManualViewModelFactory from a component the activity supplies, keyed by version code.
 */
package app.forceupdate.tv

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.downloadstatus.DownloadProgressText
import featureprovider.ScopedFeatureProvider
import logo.AppLogo
import ru.vk.store.tv.R
import app.screen2.ScreenDependencies
import app.compose.ui2.SpacerHeight
import app.theme.LocalPalette
import app.theme.LocalTypography

@Composable
fun ForceUpdateScreen(
    state: UpdateState?,
    onUpdate: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalPalette.current.background.primary)
            .padding(top = 109.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppLogo(modifier = Modifier.size(140.dp))
        SpacerHeight(height = 20F)
        Text(
            text = stringResource(R.string.force_update_rustore_title),
            color = LocalPalette.current.text.primary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.title,
        )
        Text(
            text = stringResource(R.string.force_update_rustore_text),
            color = LocalPalette.current.text.secondary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body,
        )
        SpacerHeight(height = 32F)
        // A null state shows only the logo and texts, with no button.
        if (state != null) {
            ForceUpdateButton(
                state = state,
                onUpdateRuStore = onUpdate,
                onCancelUpdate = onCancel,
            )
            // Progress text appears below the button only while a download is running.
            if (state is UpdateState.Downloading) {
                SpacerHeight(height = 20F)
                DownloadProgressText(
                    progress = state.progress,
                    size = state.bytesLoaded,
                )
            }
        }
    }
}

@Composable
fun UpdateRuStoreScreen(
    versionCode: Long,
    viewModel: ForceUpdateViewModel = manualViewModel(versionCode = versionCode),
) {
    // Recomposes each time the view model publishes a new state.
    val screenState by viewModel.readOnlyState.collectAsState()
    // Back presses go to the view model instead of the default back handling.
    BackHandler { viewModel.onBackPressed() }
    val updateStatus = screenState.ruStoreUpdateStatus.toUpdateState()

    ForceUpdateScreen(
        state = updateStatus,
        onUpdate = viewModel::updateRuStore,
        onCancel = viewModel::cancelDownload,
    )
}

@Composable
private fun manualViewModel(versionCode: Long): ForceUpdateViewModel {
    val componentClass = ScreenDependencies::class
    val context = LocalContext.current
    // Fails with IllegalStateException when the current context does not implement
    // ScopedFeatureProvider.
    val scopeProvider = context as? ScopedFeatureProvider
        ?: error("Activity must implement ScopedFeatureProvider to use manualViewModel(). Got: $context")
    // Fetches the component once and reuses it across recompositions.
    val component = remember(componentClass) { scopeProvider.getComponent(componentClass) }
    // Using the version code as the key gives each version its own view model in the same owner,
    // so 42 and 43 yield two instances. The factory runs only when no view model exists for that
    // key.
    return viewModel(
        key = versionCode.toString(),
        factory = ManualViewModelFactory(component, versionCode),
    )
}
