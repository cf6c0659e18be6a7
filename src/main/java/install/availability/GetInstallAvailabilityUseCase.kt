package install.availability

/**
 * Whether an app can be installed from the store now. The install action, the force update and
 * the manual store update ask it before they start an install.
 */
interface GetInstallAvailabilityUseCase {

    suspend operator fun invoke(packageName: String): InstallAvailability

    suspend fun getAvailability(packageName: String): InstallAvailability = invoke(packageName)
}

/** The answer of [GetInstallAvailabilityUseCase]: available, or why not. */
sealed interface InstallAvailability {
    data object Available : InstallAvailability
    /** No install allowance type: the user must allow installs from this source first. */
    data object UnknownSourcesRequired : InstallAvailability
    data object Blocked : InstallAvailability
    /** The app could not be loaded. */
    data object Unavailable : InstallAvailability
    data object Paid : InstallAvailability
    data object NotPurchased : InstallAvailability
    data object Preorder : InstallAvailability
    data object Incompatible : InstallAvailability
    data object NotEnoughSpace : InstallAvailability
    data object Unsupported : InstallAvailability
    data object Restricted : InstallAvailability
    data object Disabled : InstallAvailability
}
