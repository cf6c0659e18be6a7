/*
 * Turns the system permission answer into a RequestStatus, hands it to the parent fragment manager
 * under the caller's key, then dismisses the hosting dialog. A grant gives Granted. A denial gives
 * Denied or SystemDenied, depending on the rationale state.
 */
package app.permission.dialog

import androidx.activity.result.ActivityResultCallback
import fragmentresult.setPermissionResult
import ru.vk.store.lib.permission.ui.domain.model.RequestStatus

internal class PermissionResultListener(private val fragment: PermissionDialogFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) = with(fragment) {
        var resultStatus = RequestStatus.Granted
        if (!isGranted) {
            val permission = requireArguments().getString("PERMISSION_ARG") as String

            val canShowRationale = shouldShowRequestPermissionRationale(permission)
            // Example: if the permission is denied, rationale is false and RATIONALE_ACCEPTED_ARG
            // is false or absent, the result is SystemDenied. If either one is true, the result is
            // Denied.
            resultStatus = if (canShowRationale || requireArguments().getBoolean("RATIONALE_ACCEPTED_ARG")) {
                RequestStatus.Denied
            } else {
                RequestStatus.SystemDenied
            }
        }
        // The result is keyed by KEY_ARG and carries the permission name, so a caller listening on
        // that key receives it.
        parentFragmentManager.setPermissionResult(
            requireArguments().getString("KEY_ARG") as String,
            requireArguments().getString("PERMISSION_ARG") as String,
            resultStatus
        )
        // Dismissed only after the result has been sent.
        dismiss()
    }
}
