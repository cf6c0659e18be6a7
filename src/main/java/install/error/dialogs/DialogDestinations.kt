/*
 * Maps each install and download error destination to the composable that draws it, passing on the
 * destination's args.
 */
package install.error.dialogs

import androidx.compose.runtime.Composable
import ru.vk.store.feature.install.dialogs.api.presentation.InstallingDestination

object DialogDestinations {

    /**
     * The bottom-sheet and dialog destinations both render the same InstallErrorDialog composable
     * from their args.
     */
    @JvmField
    val installingErrorSheetDestination =
        @Composable { destination: InstallingDestination.InstallingErrorBottomSheet ->
            install.error.dialogs.InstallErrorDialog(args = destination.args)
        }

    @JvmField
    val installErrorDialogDestination =
        @Composable { destination: InstallingDestination.InstallErrorDialog ->
            install.error.dialogs.InstallErrorDialog(args = destination.args)
        }

    @JvmField
    val downloadErrorDialogDestination =
        @Composable { destination: InstallingDestination.DownloadErrorDialog ->
            install.error.dialogs.DownloadingErrorDialog(args = destination.args)
        }
}
