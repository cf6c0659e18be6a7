package installdialogsapi

import kotlinx.coroutines.CoroutineScope

/**
 * Starts the install-dialog interaction: from then on, dialog actions, install states and
 * self-update states reach the dialog state in [scope].
 */
fun interface InstallInteractionInitializer {
    operator fun invoke(scope: CoroutineScope)
}
