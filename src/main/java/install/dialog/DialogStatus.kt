/*
 * The three display states an InstallDialog's status can take: pending, shown or hidden.
 */
package install.dialog

sealed interface DialogStatus {
    data object Pending : DialogStatus

    data object Shown : DialogStatus

    data object Hidden : DialogStatus
}
