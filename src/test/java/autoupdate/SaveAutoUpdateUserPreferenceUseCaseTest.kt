/*
 * Runs SaveAutoUpdateUserPreferenceUseCase over a real DataStore file and Robolectric's package
 * manager, changing whether this app may request package installs. Each call's status is checked
 * together with what the repository then holds. A refused enable leaves the preference unset,
 * disabling stores false, and enabling once permission is granted stores true.
 */
package autoupdate

import android.app.Application
import androidx.datastore.core.DataStoreFactory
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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vk.store.feature.installedapp.update.tv.impl.domain.SaveAutoUpdateUserPreferenceStatus
import java.util.Optional

// Turning auto-update on needs installs from this source; without them the setting is
// refused (the screen then sends the user to unknown sources) and the stored value stays.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveAutoUpdateUserPreferenceUseCaseTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun enablingWithoutUnknownSourcesIsRefusedAndDisablingIsAlwaysStored() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Starts without the permission so the first enable is refused.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = DataStoreFactory.create(AutoUpdateConfigSerializer, scope = scope) {
            // Deleted so the store starts with no file and the preference begins unset.
            folder.newFile("auto_update.pb").also { it.delete() }
        }
        val preference = AutoUpdateEnabledRepository(ActivityResultRegistryProvider(store))
        val save = SaveAutoUpdateUserPreferenceUseCase(app, preference, NonceRepository(app.packageManager))

        assertEquals(SaveAutoUpdateUserPreferenceStatus.NO_EXTERNAL_SOURCES_PERMISSION, save(true))
        // A refused enable writes nothing, so the preference is still empty rather than false.
        assertEquals(Optional.empty<Boolean>(), preference.isAutoUpdateEnabled())

        // Disabling needs no permission and is stored even while installs from this source are not
        // allowed.
        assertEquals(SaveAutoUpdateUserPreferenceStatus.SUCCESS, save(false))
        assertEquals(Optional.of(false), preference.isAutoUpdateEnabled())

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // With the permission granted, the same enable call succeeds and overwrites the stored
        // false.
        assertEquals(SaveAutoUpdateUserPreferenceStatus.SUCCESS, save(true))
        assertEquals(Optional.of(true), preference.isAutoUpdateEnabled())
        scope.cancel()
    }
}
