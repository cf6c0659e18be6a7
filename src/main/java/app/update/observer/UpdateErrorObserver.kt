package app.update.observer

import app.install.error.StateListener
import app.install.paths.InstalledApp
import app.update3.Gateway
import app.update3.UpdateCompatibility
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock
import ru.vk.store.feature.installedapp.update.api.domain.IncompatibleReason
import app.install.error.InstallState
import ru.vk.store.feature.storeapp.newer.api.domain.StoreAppNewerRemoteConfig
import ru.vk.store.lib.installer.model.InstallErrorType
import kotlin.time.Duration.Companion.days

/**
 * Records the update errors that installs end with (a signature conflict, an incompatible package)
 * in [gateway], per package, and drops the records that no longer hold. The update check reads
 * them back to hide updates that cannot install.
 */
internal class UpdateErrorObserver(
    val gateway: Gateway,
    /** The install states by package name. */
    val installStateFlowProvider: Provider<Flow<Map<String, InstallState>>>,
    val remoteConfig: StoreAppNewerRemoteConfig,
    /** The installed apps by package name. */
    val iconKindProvider: Provider<Flow<Map<String, InstalledApp>>>,
    /** Clears the install task of a package whose error is recorded here. */
    val clearInstallTask: StateListener,
) {

    /**
     * Saves an error for each package whose install ended with an error that a filter watches
     * and that is not recorded yet; returns the packages saved.
     */
    suspend fun recordNewErrors(
        oldErrors: Map<String, Any>,
        newErrors: Map<String, Any>,
        state: Map<String, UpdateCompatibility>,
        reactiveFilter: Boolean,
        incompatibleFilter: Boolean,
    ): List<String> {
        val recorded = mutableListOf<String>()
        for ((packageName, installState) in oldErrors) {
            val error = installState as? InstallState.InstallError ?: continue
            val installedVersionCode = (newErrors[packageName] as? InstalledApp)?.versionCode ?: 0L
            val compatibility = when {
                reactiveFilter && error.errorType == InstallErrorType.CONFLICT ->
                    UpdateCompatibility.SignatureMismatch(installedVersionCode, error.versionCode)
                incompatibleFilter && error.errorType == InstallErrorType.INCOMPATIBLE ->
                    UpdateCompatibility.Incompatible(
                        installedVersionCode,
                        error.versionCode,
                        IncompatibleReason.INSTALL_INCOMPATIBLE,
                        Clock.System.now(),
                    )
                else -> continue
            }
            if (sameError(state[packageName], compatibility)) continue
            gateway.saveState(packageName, compatibility)
            clearInstallTask.report(packageName)
            recorded += packageName
        }
        return recorded
    }

    /**
     * Deletes the records of apps that are no longer installed or whose installed version changed,
     * the records of a filter that is off, and incompatible records older than [errorTtlDays].
     */
    suspend fun removeOutdatedErrors(
        newErrors: Map<String, Any>,
        state: Map<String, UpdateCompatibility>,
        reactiveFilter: Boolean,
        incompatibleFilter: Boolean,
        errorTtlDays: Long,
    ) {
        val now = Clock.System.now()
        for ((packageName, compatibility) in state) {
            val installed = newErrors[packageName] as? InstalledApp
            val outdated = when (compatibility) {
                is UpdateCompatibility.SignatureMismatch ->
                    !reactiveFilter || installed == null || installed.versionCode != compatibility.installedVersionCode
                is UpdateCompatibility.Incompatible ->
                    !incompatibleFilter || installed == null ||
                        installed.versionCode != compatibility.installedVersionCode ||
                        compatibility.recordedAt + errorTtlDays.days < now
                UpdateCompatibility.Unknown -> installed == null
            }
            if (outdated) gateway.deleteState(packageName)
        }
    }

    /** The recorded time aside, an incompatible error recorded before is the same error. */
    private fun sameError(recorded: UpdateCompatibility?, error: UpdateCompatibility): Boolean =
        if (recorded is UpdateCompatibility.Incompatible && error is UpdateCompatibility.Incompatible) {
            recorded.copy(recordedAt = error.recordedAt) == error
        } else {
            recorded == error
        }
}
