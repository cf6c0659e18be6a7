package app.permission.dialog

import androidx.lifecycle.ViewModel

/**
 * Holds whether the permission prompt has already been launched, and keeps that value when the
 * fragment is recreated.
 */
internal class PermissionRequestState : ViewModel() {
    var requested: Boolean = false
}
