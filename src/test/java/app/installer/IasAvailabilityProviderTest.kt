/*
 * Checks IasAvailabilityProvider.isAvailable, which decides whether Samsung's IAS installer can
 * install a package. The decision combines the device manufacturer, whether the IAS package is
 * installed, a remote flag and the package's update owner passed as the second argument. The IAS
 * package is installed once into Robolectric's package manager, and the manufacturer and flag are
 * then changed one at a time between calls, so each assertion shows the effect of one input.
 */
package app.installer

import android.app.Application
import android.content.pm.PackageInfo
import app.device.info.DeviceInfoProvider
import app.device.info.LauncherIdentifier
import app.install.allowance.RemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

// SamsungInstallWorker: the Samsung IAS installer is used only on a Samsung device with the
// IAS app installed and the remote flag on; from Android 14 the app's update owner must also be IAS
// or this app.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IasAvailabilityProviderTest {

    /**
     * Mutable so the test can switch the flag off after the provider is built.
     */
    private class Flag(var enabled: Boolean) : RemoteConfig {
        override suspend fun isSamsungIasEnabled(): Boolean = enabled
    }

    @Test
    fun iasIsAvailableOnlyOnSamsungWithIasInstalledEnabledAndAnAllowedUpdateOwner() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val flag = Flag(enabled = true)
        val provider = IasAvailabilityProvider(
            packageManager = context.packageManager,
            remoteConfig = flag,
            deviceInfoProvider = DeviceInfoProvider(context, LauncherIdentifier(context)),
            ownPackageName = "ru.vk.store.tv",
        )
        // Registers the IAS package in the shadow package manager, so later calls see it
        // installed.
        shadowOf(context.packageManager).installPackage(
            PackageInfo().apply { packageName = "com.sec.android.app.samsungapps" },
        )

        // IAS is installed and the flag is on, but a non-Samsung manufacturer makes it
        // unavailable.
        ShadowBuild.setManufacturer("Google")
        assertFalse(provider.isAvailable("com.example", null))

        // Lower-case "samsung" is the value that makes IAS available.
        ShadowBuild.setManufacturer("samsung")
        assertTrue(provider.isAvailable("com.example", null))
        // A null owner or this app as owner is allowed; another store as owner is not.
        assertTrue(provider.isAvailable("com.example", "ru.vk.store.tv"))
        assertFalse(provider.isAvailable("com.example", "com.android.vending"))

        // Turning the remote flag off makes IAS unavailable again, even on Samsung with IAS
        // installed.
        flag.enabled = false
        assertFalse(provider.isAvailable("com.example", null))
    }
}
