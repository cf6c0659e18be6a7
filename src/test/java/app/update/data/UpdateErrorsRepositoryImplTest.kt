/*
 * Round-trips update errors through UpdateErrorsRepositoryImpl, backed by a real DataStore file in
 * a temporary folder. Two packages are saved with different error kinds and read back as one map
 * equal to the inputs. Then one package is deleted to show that deletes touch only that package.
 */
package app.update.data

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import app.update3.UpdateCompatibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vk.store.feature.installedapp.update.api.domain.IncompatibleReason

// The update-error filter keeps each package's update error (signature mismatch, incompatible
// version with its reason and time) in a protobuf store, and drops it again per package.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateErrorsRepositoryImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun errorsRoundTripThroughTheStoreAndAreDroppedPerPackage() = runBlocking {
        // The SupervisorJob keeps one failed store job from cancelling the scope. The scope is
        // cancelled at the end so the store's coroutines do not outlive the test.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = DataStoreFactory.create(UpdateErrorsSerializer, scope = scope) {
            // newFile reserves a unique path, and deleting it lets the store start with no file,
            // so the first read uses the serializer's default value.
            folder.newFile("update_errors.pb").also { it.delete() }
        }
        val repository = UpdateErrorsRepositoryImpl(UpdateErrorsHolder(store), UpdateErrorMapper())
        val incompatible = UpdateCompatibility.Incompatible(
            installedVersionCode = 10,
            targetVersionCode = 12,
            reason = IncompatibleReason.ABI_MISMATCH,
            recordedAt = Instant.fromEpochMilliseconds(1_700_000_000_000),
        )
        val mismatch = UpdateCompatibility.SignatureMismatch(installedVersionCode = 3, targetVersionCode = 4)

        repository.saveState("a.app", incompatible)
        repository.saveState("b.app", mismatch)
        // Equality over the whole map checks that every field survives the mapper and serializer,
        // including the reason and the millisecond instant.
        assertEquals(mapOf("a.app" to incompatible, "b.app" to mismatch), repository.loadState())

        repository.deleteState("a.app")
        assertEquals(mapOf("b.app" to mismatch), repository.loadState())
        scope.cancel()
    }
}
