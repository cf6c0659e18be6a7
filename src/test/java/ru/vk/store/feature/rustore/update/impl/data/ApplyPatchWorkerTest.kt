/*
 * Checks ApplyPatchWorker on a tiny GDiff patch built by the gdiff helper. The app's own APK is
 * replaced by an 11-byte file holding "hello world". The patch copies its first 6 bytes and
 * appends "there", giving "hello there". The first run carries the right hashes for the patch and
 * the result; it must succeed, write the result at version 42's APK path and delete the patch. The
 * second run reuses that input for version 43, whose patch differs and so no longer matches
 * patch_hash. It must fail with PATCH_CORRUPTED and keep that patch.
 */
package ru.vk.store.feature.rustore.update.impl.data

import android.app.Application
import androidx.work.Data
import androidx.work.ListenableWorker
import app.digest.FileHasher
import app.installer.api.FakeInstallerApi
import app.rustore.update.PatchInfoMapper
import app.rustore.update.PatchingErrorWorkData
import app.rustore.update.RuStoreApkRepository
import coroutines.CoroutineDispatchers
import delta.patch.GDiffPatcher
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.Dispatchers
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
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig
import work.directWorkerParameters

// ApplyPatchWorker rebuilds the new APK from the app's own APK and a GDiff patch, checking
// the patch hash before and the result hash after.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplyPatchWorkerTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Writes the GDiff header, then the commands from block, then the end command 0, all inside a
     * gzip stream.
     */
    private fun gdiff(block: DataOutputStream.() -> Unit): ByteArray {
        val bytes = ByteArrayOutputStream()
        // use closes the gzip stream, which writes its trailer before the bytes are taken.
        DataOutputStream(GZIPOutputStream(bytes)).use {
            it.write(byteArrayOf(0xD1.toByte(), 0xFF.toByte(), 0xD1.toByte(), 0xFF.toByte(), 4))
            it.block()
            it.write(0)
        }
        return bytes.toByteArray()
    }

    private fun runWorker(input: Data): Pair<ListenableWorker.Result, RuStoreApkRepository> {
        val app = RuntimeEnvironment.getApplication()
        // Unconfined starts the IO work on the calling thread instead of on another pool.
        val dispatchers = CoroutineDispatchers(io = Dispatchers.Unconfined)
        val repository = RuStoreApkRepository(app, dispatchers, RuStoreUpdateRemoteConfig(FakeInstallerApi()))
        val params = directWorkerParameters(input)
        val worker = ApplyPatchWorker(
            repository, GDiffPatcher(dispatchers), FileHasher(), PatchingErrorWorkData, app, params, PatchInfoMapper(),
        )
        // Returns the repository too, so the test can ask it for the output path.
        return runBlocking { worker.doWork() } to repository
    }

    @Test
    fun thePatchedApkIsWrittenAndAPatchWithAnotherHashIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        val selfApk = tmp.newFile("self.apk").apply { writeText("hello world") }
        // Points the package's publicSourceDir at the temporary file, so the app's own APK reads
        // as "hello world".
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.publicSourceDir = selfApk.path
        val repository = RuStoreApkRepository(app, CoroutineDispatchers(), RuStoreUpdateRemoteConfig(FakeInstallerApi()))
        val patch = File(repository.getVersionDir(42) + "/0.patch").apply {
            parentFile!!.mkdirs()
            writeBytes(gdiff {
                write(249) // COPY: 16-bit offset, 8-bit length
                // Copy from offset 0 with length 6, which is "hello " including the space.
                writeShort(0)
                write(6)
                write(5) // DATA: 5 literal bytes
                write("there".toByteArray())
            })
        }
        val hasher = FileHasher()
        // The expected result's hash, from the same FileHasher run on a separate file with that
        // content.
        val expectedApkHash = hasher.resolve(tmp.newFile("expected").apply { writeText("hello there") }.path)
        val input = Data.Builder()
            .putLong("target_version", 42)
            .putLong("apk_size", 11)
            .putString("apk_hash", expectedApkHash)
            .putString("patch_hash", hasher.resolve(patch.path))
            .build()

        val (result, repo) = runWorker(input)

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals("hello there", File(repo.getApkPath(42)).readText())
        // A patch that was applied is deleted.
        assertFalse(patch.exists())

        val otherPatch = File(repository.getVersionDir(43) + "/0.patch").apply {
            parentFile!!.mkdirs()
            // One DATA command with the single byte "x"; its bytes differ from the first patch, so
            // the patch_hash in the input does not match.
            writeBytes(gdiff { write(1); write('x'.code) })
        }
        // putAll copies the first input, so only the version changes and patch_hash still belongs
        // to the first patch.
        val refused = Data.Builder().putAll(input).putLong("target_version", 43).build()
        val (failure, _) = runWorker(refused)

        assertTrue(failure is ListenableWorker.Result.Failure)
        assertEquals("PATCH_CORRUPTED", (failure as ListenableWorker.Result.Failure).outputData.getString("error_type"))
        // A refused patch stays on disk.
        assertTrue(otherPatch.exists())
    }
}
