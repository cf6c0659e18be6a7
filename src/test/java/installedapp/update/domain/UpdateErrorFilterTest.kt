/*
 * Errors are saved through UpdateErrorsRepositoryImpl, which sits on a file-backed DataStore in a
 * temporary folder. Two use cases then read them against a map of offered version codes. The
 * update-errors case also consults the installed apps; the incompatible-update case uses only the
 * stored errors. linkedMapOf keeps insertion order, and the expected lists follow that order.
 */
package installedapp.update.domain

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import app.install.paths.InstalledApp
import app.install.paths.InstalledAppsSource
import app.install.paths.VersionName
import app.update.data.UpdateErrorMapper
import app.update.data.UpdateErrorsHolder
import app.update.data.UpdateErrorsRepositoryImpl
import app.update.data.UpdateErrorsSerializer
import app.update3.UpdateCompatibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vk.store.feature.installedapp.api.domain.InstalledAppStatus
import ru.vk.store.feature.installedapp.update.api.domain.IncompatibleReason

// An offered update is held back while its recorded error still applies: a signature mismatch
// only for the same installed and offered versions, an unknown error always, and an incompatibility
// only for the version it was recorded for.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateErrorFilterTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun installed(packageName: String, versionCode: Long) =
        InstalledApp(packageName, versionCode, VersionName("1"), null, false, InstalledAppStatus.Active)

    @Test
    fun recordedErrorsHoldBackOnlyTheUpdatesTheyWereRecordedFor() = runBlocking {
        // The scope owns the DataStore's work and is cancelled at the end of the test.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val errors = UpdateErrorsRepositoryImpl(
            UpdateErrorsHolder(DataStoreFactory.create(UpdateErrorsSerializer, scope = scope) {
                // The file is created to get a unique path, then deleted, so the DataStore starts
                // with no stored data.
                folder.newFile("update_errors.pb").also { it.delete() }
            }),
            UpdateErrorMapper(),
        )
        // The same record is saved for two packages. Its 12 matches the offer to "incompatible",
        // while "incompatible.newer" is offered 13.
        val incompatible = UpdateCompatibility.Incompatible(10, 12, IncompatibleReason.ABI_MISMATCH, Instant.fromEpochMilliseconds(1))
        // SignatureMismatch(3, 4) is saved for both packages. "sig.same" is still installed at 3
        // and offered 4, so it matches. "sig.reinstalled" is now installed at 5, so its record no
        // longer fits.
        errors.saveState("sig.same", UpdateCompatibility.SignatureMismatch(3, 4))
        errors.saveState("sig.reinstalled", UpdateCompatibility.SignatureMismatch(3, 4))
        // "unknown.app" is installed at 1 and offered 2. Its Unknown record holds it back
        // regardless of version.
        errors.saveState("unknown.app", UpdateCompatibility.Unknown)
        errors.saveState("incompatible", incompatible)
        errors.saveState("incompatible.newer", incompatible)
        val apps = listOf(
            installed("sig.same", 3), installed("sig.reinstalled", 5), installed("unknown.app", 1),
            installed("incompatible", 10), installed("incompatible.newer", 10), installed("clean.app", 1),
        ).associateBy { it.packageName }
        val installedApps = object : InstalledAppsSource {
            override fun get() = MutableSharedFlow<List<InstalledApp>>()
            override suspend fun getInstalledApp(packageName: String) = apps[packageName]
            override suspend fun getInstalledApps() = apps
        }
        val offers = linkedMapOf(
            "sig.same" to 4L, "sig.reinstalled" to 4L, "unknown.app" to 2L,
            "incompatible" to 12L, "incompatible.newer" to 13L, "clean.app" to 2L,
        )

        // "clean.app" has no record. The two incompatible packages are not listed here either:
        // this use case reports only the signature and unknown cases.
        assertEquals(listOf("sig.same", "unknown.app"), GetAppsWithUpdateErrorsUseCaseImpl(errors, installedApps).convert(offers))
        // Only the offer of 12 matches the incompatibility record, so "incompatible.newer" at 13
        // is let through.
        assertEquals(listOf("incompatible"), GetAppsWithIncompatibleUpdateUseCaseImpl(errors).transform(offers))
        scope.cancel()
    }
}
