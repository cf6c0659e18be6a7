package app.install.dialogs

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The system installer's confirmation screen has closed: the dialog counts as approved, whatever the result code. */
internal class SystemInstallerResultCallback(
    private val delegate: InstallingActivityDelegateImpl,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        delegate.activity.lifecycleScope.launch { ConfirmationCallbackHandler(delegate).handle() }
    }
}
