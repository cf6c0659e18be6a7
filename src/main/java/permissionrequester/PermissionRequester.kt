package permissionrequester

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import fragmentresult.setPermissionResult
import ru.vk.store.lib.permission.ui.domain.model.RequestStatus

/** The request key under which the notification permission's result is published. */
const val REQUEST_PERMISSION_NOTIFICATION_KEY = "REQUEST_PERMISSION_NOTIFICATION_KEY"

/** Tag of the request fragment while the system prompt is open. */
const val REQUEST_DIALOG_TAG = "REQUEST_DIALOG_TAG"

/**
 * Asks the system for [permission] and publishes the outcome under
 * REQUEST_PERMISSION_NOTIFICATION_KEY. A denial after which the system will not prompt again is
 * SystemDenied. [allowSecondChance] tells a repeated request (after an earlier denial) from a
 * first one; the system itself decides whether it prompts again, so both ask it the same way.
 */
fun showPermissionRequest(activity: FragmentActivity, permission: String, allowSecondChance: Boolean) {
    val fragmentManager = activity.supportFragmentManager
    if (fragmentManager.findFragmentByTag(REQUEST_DIALOG_TAG) != null) return
    val fragment = PermissionRequestFragment().apply {
        arguments = bundleOf(ARG_PERMISSION to permission)
    }
    fragmentManager.beginTransaction().add(fragment, REQUEST_DIALOG_TAG).commitAllowingStateLoss()
}

private const val ARG_PERMISSION = "permission"

/** A fragment without a view that runs one system permission prompt and then removes itself. */
class PermissionRequestFragment : Fragment() {

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val permission = requireArguments().getString(ARG_PERMISSION).orEmpty()
        val status = when {
            granted -> RequestStatus.Granted
            shouldShowRequestPermissionRationale(permission) -> RequestStatus.Denied
            else -> RequestStatus.SystemDenied
        }
        finish(permission, status)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val permission = requireArguments().getString(ARG_PERMISSION).orEmpty()
        when {
            ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED ->
                finish(permission, RequestStatus.Granted)
            else -> launcher.launch(permission)
        }
    }

    private fun finish(permission: String, status: RequestStatus) {
        parentFragmentManager.setPermissionResult(REQUEST_PERMISSION_NOTIFICATION_KEY, permission, status)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
