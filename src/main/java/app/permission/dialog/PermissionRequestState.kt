package app.permission.dialog

import viewmodel.RequestStateBase

internal class PermissionRequestState : RequestStateBase() {
    /**
     * Set once the prompt is launched and never reset here.
     */
    var requested: Boolean = false
}
