/*
 * Hands the compatible installer's activity result to a coroutine launched on the host activity.
 */
package app.install.dialogs

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The compatible installer's result, handled once the dialogs' view model exists. */
internal class InstallerResultCallback(
    private val delegate: InstallingActivityDelegateImpl,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Because the handler runs in the activity's lifecycleScope, it is cancelled once the
        // activity is destroyed.
        delegate.activity.lifecycleScope.launch { CompatibleInstallerResultHandler(delegate, result).handle() }
    }
}
