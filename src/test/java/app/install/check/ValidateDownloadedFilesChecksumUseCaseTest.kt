/*
 * Drives ValidateDownloadedFilesChecksumUseCase.reduce with a Downloading state and a
 * CheckDownloadedFiles request that lists one written APK and a null entry. The test then reads
 * the returned state and the request the use case put on InstallRequestQueue. Reference hashes
 * come from FileHasher over a separate file with the same content, so a match depends only on
 * content. Unconfined dispatchers keep the hashing from being handed to another thread pool.
 */
package app.install.check

import app.digest.FileHasher
import app.install.data.InstallRequestQueue
import app.install.error.ApkSource
import app.install3.AnalyticsData
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.feature.storeapp.install.impl.domain.InstallFilesState
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

// Install pipeline, verify checksums: after a download the files are hashed against their
// reference hashes; a match hands the download on to completion (or to patching for a delta), a
// mismatch queues a CHECKSUM_MISMATCH download error. A file without a reference hash is skipped.
class ValidateDownloadedFilesChecksumUseCaseTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val queue = InstallRequestQueue()
    private val dispatchers = CoroutineDispatchers(io = Dispatchers.Unconfined, default = Dispatchers.Unconfined)
    private val useCase = ValidateDownloadedFilesChecksumUseCase(queue, FileHasher(), dispatchers)

    /**
     * Only usePatch varies between calls; bytesLoaded and totalSize are both 3, the length of the
     * "apk" text written to the file.
     */
    private fun downloading(usePatch: Boolean) = InstallState.Downloading(
        appId = 42, appName = "Example", currentFingerprints = emptyList(), workId = "w-1", totalSize = 3,
        onlyDownload = false, installOnForeground = true, universalApkRequired = false, universalApkReDownloading = false,
        bytesLoaded = 3, versionCode = 3, sessionId = null, rapidFlow = false, fileSegments = null,
        priority = ApkSource.Default, analyticsData = AnalyticsData("tx-1", emptyMap(), firstInstall = true),
        ignoreInstallConstraints = false, bypassNetworkRestriction = true, usePatch = usePatch, sourceAppVersionCode = null,
        installFilesMetadata = InstallFilesState.Absent,
    )

    private fun check(referenceHash: String, usePatch: Boolean): Pair<InstallState, InstallRequest> {
        // TemporaryFolder.newFile throws if the name already exists, which is why the file is
        // deleted before a second check in the same test.
        val apk = folder.newFile("0.apk").apply { writeText("apk") }
        val action = InstallRequest.CheckDownloadedFiles(
            "com.example", 3, false, true, "tx-1", ApkSource.Default,
            listOf(FileHashInfo(referenceHash, apk.path), null), null,
        )
        val state = runBlocking { useCase.reduce(action, downloading(usePatch), this) }
        // getOrThrow throws when nothing was queued, so every check expects the use case to
        // enqueue a request.
        return state to queue.requests.tryReceive().getOrThrow()
    }

    @Test
    fun matchingFilesCompleteTheDownloadOrGoOnToThePatch() {
        // The hash of a separate file with the same "apk" content equals the hash of 0.apk.
        val hash = FileHasher().resolve(folder.newFile("reference.apk").apply { writeText("apk") }.path)

        val (state, request) = check(hash, usePatch = false)
        // Only the class of the returned state is compared, not its fields.
        assertEquals(InstallState.DownloadedFilesCheck::class, state::class)
        assertEquals(InstallRequest.ProcessDownloadCompleted("com.example", 3, false, true, "tx-1", ApkSource.Default), request)

        folder.root.resolve("0.apk").delete()
        val (_, patch) = check(hash, usePatch = true)
        // With usePatch set, the same match yields ApplyPatch carrying the same fields in place of
        // ProcessDownloadCompleted.
        assertEquals(InstallRequest.ApplyPatch("com.example", 3, false, true, "tx-1", ApkSource.Default), patch)
    }

    @Test
    fun aMismatchingFileQueuesAChecksumError() {
        // A reference value that differs from the file's hash takes the mismatch path.
        val (_, request) = check("0000", usePatch = false)

        request as InstallRequest.ProcessDownloadError
        assertEquals(DownloadErrorType.CHECKSUM_MISMATCH, request.errorType)
        assertEquals("com.example", request.packageName)
    }
}
