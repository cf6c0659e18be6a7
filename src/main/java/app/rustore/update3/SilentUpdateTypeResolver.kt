/*
 * Chooses the automatic update type from remote config and the device's install allowances, and
 * returns null when no silent update applies.
 */
package app.rustore.update3

import android.os.Build
import app.device.info.DeviceInfoProvider
import app.install.allowance.InstallAllowanceTypesProvider
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig
import ru.vk.store.lib.install.allowance.InstallAllowanceType

internal class SilentUpdateTypeResolver(
    private val installAllowanceTypesProvider: InstallAllowanceTypesProvider,
    private val remoteConfig: RuStoreUpdateRemoteConfig,
    private val deviceInfoProvider: DeviceInfoProvider
) {

    suspend fun resolveUpdateType(): UpdateType? {
        val installAllowanceTypes = installAllowanceTypesProvider.get()

        // When auto-update is off in remote config, the result is null even though the allowances
        // were already fetched.
        return if (remoteConfig.isAutoUpdateEnabled()) {
            // The order sets the priority: IAS silent wins over privileged silent, which wins over
            // user request.
            if (installAllowanceTypes.contains(InstallAllowanceType.IAS_SILENT)) {
                UpdateType.IAS_AUTO
            } else if (installAllowanceTypes.contains(InstallAllowanceType.PRIVILEGED_SILENT)) {
                UpdateType.PREINSTALL_AUTO
            } else if (installAllowanceTypes.contains(InstallAllowanceType.USER_REQUEST)) {
                // User-request installs qualify only on API level 31 (S) or newer; older devices
                // get null.
                if (deviceInfoProvider.androidVersion().sdkInt >= Build.VERSION_CODES.S) {
                    UpdateType.ANDROID_12_AUTO
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    }
}
