package fragmentresult

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ru.vk.store.lib.permission.ui.domain.model.RequestStatus

/** The result bundle's keys: the permission asked for and the RequestStatus name. */
const val PERMISSION_RESULT_PERMISSION = "permission"
const val PERMISSION_RESULT_STATUS = "status"

/** Publishes the status of [permission] to the listener registered under [requestKey]. */
fun FragmentManager.setPermissionResult(requestKey: String, permission: String, status: RequestStatus) {
    setFragmentResult(requestKey, bundleOf(PERMISSION_RESULT_PERMISSION to permission, PERMISSION_RESULT_STATUS to status.name))
}
