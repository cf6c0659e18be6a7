/*
 * Dialog with no UI that hosts a runtime permission request. On its first start it launches the
 * system prompt for the permission named in its arguments. PermissionResultListener then maps the
 * answer to a status, reports it and dismisses the dialog. PermissionRequestState records that the
 * request was sent.
 */
package app.permission.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

/**
 * Этот диалог не отображает UI! Используется для запуска системного окна разрешений
 * и ожидает результат.
 *
 */
internal class PermissionDialogFragment : DialogFragment() {

    /**
     * Kept across configuration changes, so recreating the fragment does not reset the requested
     * flag.
     */
    private val viewModel: PermissionRequestState by viewModels()
    /**
     * Registered during construction because the Activity Result API requires registration before
     * the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultListener(this)
    )

    override fun onStart() {
        super.onStart()

        // Stops a second system prompt from launching when onStart runs again, for example after
        // rotation.
        if (!viewModel.requested) {
            // A missing PERMISSION_ARG makes the cast throw.
            val permission = requireArguments().getString("PERMISSION_ARG") as String
            permissionLauncher.launch(permission)
            viewModel.requested = true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), theme)
        // Taps outside cannot dismiss the dialog, so it stays until the result arrives.
        dialog.setCanceledOnTouchOutside(false)
        // A dim of zero leaves the screen behind the empty dialog unshaded.
        dialog.window?.setDimAmount(0f)
        return dialog
    }
}
