/*
 * Maps the manual and forced update destinations to screen content. The forced destination passes
 * its version code on to the update screen.
 */
package app.forceupdate.tv

import androidx.compose.runtime.Composable
import ru.vk.store.feature.rustore.update.tv.api.presentation.UpdateRuStoreDestination

object RuStoreUpdateComposables {

    /**
     * JvmField exposes both lambdas as plain static fields, without getters.
     */
    @JvmField
    val manualUpdateContent: @Composable (UpdateRuStoreDestination.Manual) -> Unit = {
        ManualUpdateDestinationContent()
    }

    @JvmField
    val forceUpdateContent: @Composable (UpdateRuStoreDestination.Force) -> Unit = { destination ->
        ForceUpdateDestinationContent(destination)
    }

    @Composable
    private fun ManualUpdateDestinationContent() {
        UpdateRuStoreScreen()
    }

    @Composable
    private fun ForceUpdateDestinationContent(destination: UpdateRuStoreDestination.Force) {
        UpdateRuStoreScreen(versionCode = destination.updateVersionCode)
    }
}
