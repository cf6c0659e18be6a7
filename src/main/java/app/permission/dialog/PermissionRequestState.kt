package app.permission.dialog

import androidx.lifecycle.ViewModel as RequestStateBase

internal class PermissionRequestState : RequestStateBase() {
    /**
     * Set once the prompt is launched and never reset here.
     */
    var requested: Boolean = false
}
