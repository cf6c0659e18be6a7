package ru.vk.store.tv.app.presentation

import app.digest.FileHasher
import app.di3.AppComponent
import app.rustore.update3.AnalyticsData
import app.rustore.update3.PatchInfo
import app.rustore.update3.UpdateInfo
import java.io.DataOutputStream
import java.io.File
import java.util.UUID
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import ru.vk.store.feature.rustore.update.impl.domain.UpdateAction

// The self-update's patch worker, enqueued by the program's PatchWorkRepository and built by App's worker
// factory, rebuilds the new APK from the app's own APK and a GDiff patch, and checks both hashes. A full APK,
// downloaded in place of an offered patch (too little space to apply it), goes on to its install, not to a patch.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ApplyPatchWorkerTest {
    @Test
    fun thePatchAppliedToTheOwnApkGivesTheNewOne() {
        val app = RuntimeEnvironment.getApplication() as App
        val update = (app.getComponent() as AppComponent).autoUpdateFeature
        val old = File(app.cacheDir, "own.apk").apply { writeBytes("old APK body".toByteArray()) }
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.publicSourceDir = old.path
        val new = "old APK with a new tail".toByteArray()
        // GDiff: copy the old APK's first 7 bytes, add the rest, end.
        val patch = File(update.getUpdateApi().getVersionDir(2)).apply { mkdirs() }.resolve("0.patch")
        DataOutputStream(GZIPOutputStream(patch.outputStream())).use {
            it.writeInt(0xD1FFD1FF.toInt()); it.writeByte(4)
            it.writeByte(249); it.writeShort(0); it.writeByte(7)
            it.writeByte(new.size - 7); it.write(new, 7, new.size - 7)
            it.writeByte(0)
        }
        val hasher = FileHasher()
        val expected = File(app.cacheDir, "expected.apk").apply { writeBytes(new) }
        val id = UUID.randomUUID()
        runBlocking {
            update.patchWorkRepository.value.enqueueApplyPatch(id, PatchInfo(2, new.size.toLong(), hasher.resolve(expected.path), hasher.resolve(patch.path)))
        }
        assertWorkSucceeds(id)
        assertArrayEquals(new, File(update.getUpdateApi().getApkPath(2)).readBytes())

        val offer = UpdateAction.Download(2, UpdateInfo("apk", new.size.toLong(), "apk-hash"), UpdateInfo("patch", 1, "patch-hash"))
        val next = runBlocking {
            update.downloadUseCase.value.prepareDownload(offer, AnalyticsData("update", UpdateType.IN_APP_MANUAL), usePatch = false)
        }
        assertTrue(next.toString(), next is UpdateAction.Install)
    }
}
