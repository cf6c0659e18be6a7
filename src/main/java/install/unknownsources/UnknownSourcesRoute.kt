package install.unknownsources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.compose.cards.showConfirmDialog
import app.navigation.NavigationController
import app.status.NavigationComponent
import featureprovider.ScopedFeatureProvider
import ru.vk.store.feature.storeapp.install.availability.api.presentation.UnknownSourcesDestination
import ru.vk.store.tv.R

object UnknownSourcesRoute {
    /**
     * The overlay the install flows open when installing needs the "unknown sources" permission.
     * The destination argument is ignored.
     */
    @JvmField
    val unknownSourcesDestination: @Composable (UnknownSourcesDestination) -> Unit = {
        UnknownSourcesDialog()
    }
}

/**
 * Asks to allow installs from this app: confirming opens the app's system settings, either button
 * closes the dialog.
 */
@Composable
internal fun UnknownSourcesDialog() {
    val context = LocalContext.current
    val provider = context as? ScopedFeatureProvider
        ?: error("Activity must implement ScopedFeatureProvider to show the dialog. Got: $context")
    val navigator: NavigationController = remember(provider) {
        provider.getFeature(NavigationComponent::class).stackStore.navigator
    }
    showConfirmDialog(
        onDismissRequest = { navigator.dispatch(NavigationController.NavigationCommand.Up) },
        title = stringResource(R.string.tv_unknown_sources_title),
        message = stringResource(R.string.tv_unknown_sources_message),
        confirmText = stringResource(R.string.tv_unknown_sources_open_settings),
        dismissText = stringResource(R.string.tv_unknown_sources_cancel),
        onConfirm = {
            navigator.dispatch(NavigationController.NavigationCommand.Up)
            navigator.dispatch(NavigationController.NavigationCommand.OpenAppSettings())
        },
    )
}
