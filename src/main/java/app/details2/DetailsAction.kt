/*
 * Defines a closed set of action states: nine singleton objects and one data class that carries a
 * price. Each one overrides toString to print a short label without the "Action" suffix. Because
 * the class is sealed, a when over DetailsAction can be checked for exhaustiveness.
 */
package app.details2

sealed class DetailsAction {
    data object CancelAction : DetailsAction() {
        override fun toString(): String = "Cancel"
    }

    data object DownloadAction : DetailsAction() {
        override fun toString(): String = "Download"
    }

    data object DownloadUpdateAction : DetailsAction() {
        override fun toString(): String = "DownloadUpdate"
    }

    data object InstallAction : DetailsAction() {
        override fun toString(): String = "Install"
    }

    data object InstallingAction : DetailsAction() {
        override fun toString(): String = "Installing"
    }

    data object OpenAction : DetailsAction() {
        override fun toString(): String = "Open"
    }

    /**
     * This is the only variant that carries data. Two PurchaseAction values are equal when their
     * price strings match, because equality comes from the data class.
     */
    data class PurchaseAction(val price: String) : DetailsAction() {
        /**
         * For example, price "99" prints as "Purchase(price=99)".
         */
        override fun toString(): String {
            return "Purchase(price=" + price + ")"
        }
    }

    data object ResumeDownloadAction : DetailsAction() {
        override fun toString(): String = "ResumeDownload"
    }

    data object UninstallingAction : DetailsAction() {
        override fun toString(): String = "Uninstalling"
    }

    data object UpdateAction : DetailsAction() {
        override fun toString(): String = "Update"
    }
}
