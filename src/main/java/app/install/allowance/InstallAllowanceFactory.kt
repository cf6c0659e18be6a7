/*
 * Wires together the install-allowance dependencies. It builds an
 * InstallAllowanceTypesProviderImpl from the application, its package manager, a RemoteConfig
 * delegated to createLazy and the device module's info provider. Each create call returns a new
 * instance.
 */
package app.install.allowance

import android.app.Application
import app.auth.factories.RemoteConfigHolder
import app.device.info.DeviceModule
import app.di.storeapp.AllowanceFactory
import app.session2.NonceRepository
import app.util.SerializationUtils

class InstallAllowanceFactory(
    private val application: Application,
    @JvmField val appInstallLib: RemoteConfigHolder,
    private val deviceInfoLib: DeviceModule
) {
    /**
     * The lambda casts the AllowanceFactory result to RemoteConfig, so a result of any other type
     * throws ClassCastException when the lambda runs.
     */
    val remoteConfig: RemoteConfig by SerializationUtils.createLazy { AllowanceFactory(2, this).a() as RemoteConfig }

    fun createInstallAllowanceTypesProvider() = InstallAllowanceTypesProviderImpl(
        application,
        application.packageManager,
        remoteConfig,
        deviceInfoLib.deviceInfoProvider,
        createPackageInfoProvider(),
    )

    fun createPackageInfoProvider() = NonceRepository(application.packageManager)
}
