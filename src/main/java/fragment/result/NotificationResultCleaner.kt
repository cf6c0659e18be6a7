/*
 * On dispose, it removes the host fragment manager's result listener registered under the literal
 * key "REQUEST_PERMISSION_NOTIFICATION_KEY".
 */
package fragment.result

import disposal.Disposable
import host.FragmentHost

class NotificationResultCleaner(
    val fragment: FragmentHost,
) : Disposable {
    override fun dispose() {
        fragment.getHostFragmentManager().clearFragmentResultListener("REQUEST_PERMISSION_NOTIFICATION_KEY")
    }
}
