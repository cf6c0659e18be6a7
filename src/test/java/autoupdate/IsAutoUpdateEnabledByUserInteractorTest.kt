/*
 * Connects the real auto-update preference store, silent-update availability checker and remote
 * config to a DataStore file and Robolectric's package manager. The supported interactor combines
 * the checker with the remote flag. The enabled-by-user interactor reads the stored preference
 * and, when none is stored, saves a default that depends on availability. Changing the install
 * permission after the first read shows that the stored value wins, and changing the flag shows
 * that support follows it.
 */
package autoupdate

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import app.device.info.DeviceInfoProvider
import app.device.info.LauncherIdentifier
import app.installer.api.FakeInstallerApi
import app.session2.NonceRepository
import app.update.tv.ActivityResultRegistryProvider
import app.update.tv.AutoUpdateConfigSerializer
import app.update.tv.AutoUpdateEnabledRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vk.store.feature.installedapp.update.tv.impl.domain.InstalledAppUpdateTvRemoteConfig
import java.util.Optional

// The remote flag, the user's preference and silent-install availability decide auto-update.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IsAutoUpdateEnabledByUserInteractorTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theFirstReadStoresTheDefaultFromAvailabilityAndTheRemoteFlagGatesSupport() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Installs from this source are not allowed yet, so the default saved on the first read is
        // false.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = DataStoreFactory.create(AutoUpdateConfigSerializer, scope = scope) {
            // Deleted so the store starts with no file and the preference reads as unset.
            folder.newFile("auto_update.pb").also { it.delete() }
        }
        val preference = AutoUpdateEnabledRepository(ActivityResultRegistryProvider(store))
        val checker = SilentUpdateAvailabilityChecker(
            app,
            DeviceInfoProvider(app, LauncherIdentifier(app)),
            NonceRepository(app.packageManager),
        )
        // Its booleans map is changed later to turn the flag off without rebuilding the
        // interactors.
        val flags = FakeInstallerApi("autoUpdateAnyAppTv" to true)
        val supported = IsAutoUpdateSupportedInteractorImpl(checker, InstalledAppUpdateTvRemoteConfig(flags))
        val enabledByUser = IsAutoUpdateEnabledByUserInteractor(preference, checker)

        // Android 12+, installs from this source not yet allowed: the user can enable it.
        assertTrue(supported())
        // Nothing is stored yet, so this read computes the default and saves it; the next line
        // confirms the save.
        assertFalse(enabledByUser())
        assertEquals(Optional.of(false), preference.isAutoUpdateEnabled())

        // Once stored, the preference no longer follows availability.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // The permission is now granted, but the answer stays false because it comes from the
        // store.
        assertFalse(enabledByUser())

        flags.booleans["autoUpdateAnyAppTv"] = false
        // The same device and permission, yet turning the remote flag off makes auto-update
        // unsupported.
        assertFalse(supported())
        scope.cancel()
    }
}
