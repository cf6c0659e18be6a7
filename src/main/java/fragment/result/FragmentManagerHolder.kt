package fragment.result

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import fragmentresult.PERMISSION_RESULT_PERMISSION
import fragmentresult.PERMISSION_RESULT_STATUS
import permissionrequester.REQUEST_PERMISSION_NOTIFICATION_KEY
import permissionrequester.showPermissionRequest
import ru.vk.store.lib.permission.ui.domain.model.PermissionResult
import ru.vk.store.lib.permission.ui.domain.model.RequestStatus

/**
 * Wraps the activity whose fragment manager carries the permission requests and their results.
 */
class FragmentManagerHolder(
    val activity: FragmentActivity,
) {
    /**
     * Passes each permission result published under the notification key to [listener] while
     * [owner] is started. An accepted rationale asks the system again instead.
     */
    fun setupListener(owner: LifecycleOwner, listener: (String, PermissionResult) -> Unit) {
        activity.supportFragmentManager.setFragmentResultListener(REQUEST_PERMISSION_NOTIFICATION_KEY, owner) { _, bundle ->
            val permission = bundle.getString(PERMISSION_RESULT_PERMISSION).orEmpty()
            when (RequestStatus.valueOf(bundle.getString(PERMISSION_RESULT_STATUS)!!)) {
                RequestStatus.Granted -> listener(permission, PermissionResult.Granted)
                RequestStatus.Denied -> listener(permission, PermissionResult.Denied)
                RequestStatus.SystemDenied -> listener(permission, PermissionResult.SystemDenied)
                RequestStatus.RationaleAccepted -> showPermissionRequest(activity, permission, allowSecondChance = true)
            }
        }
    }

    fun removeListeners() {
        activity.supportFragmentManager.clearFragmentResultListener(REQUEST_PERMISSION_NOTIFICATION_KEY)
    }
}
