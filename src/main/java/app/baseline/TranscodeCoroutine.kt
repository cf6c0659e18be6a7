/*
 * Runs the baseline transcoding stages for one APK synchronously on the calling thread. It picks a
 * profile format from the SDK level, reads the two profile assets, transcodes them with
 * BaselineProfileTranscoder, prefixes the result, and zips it into a dex metadata archive. Before
 * each stage after reading, it checks that scope is still active, so a cancelled job stops early.
 * Failures leave as one of four baseline exceptions, while cancellation passes through unchanged.
 */
package app.baseline

import android.os.Build
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import baselineprofile.BaselineProfileTranscoder
import baselineprofile.ProfileVersions
import ru.vk.store.lib.baselineinstaller.exception.BaselineTranscodeIoException
import ru.vk.store.lib.baselineinstaller.exception.CannotObtainBaselineFromApkException
import ru.vk.store.lib.baselineinstaller.exception.CannotTranscodeBaselineException
import ru.vk.store.lib.baselineinstaller.exception.CannotWriteDmFileException
import java.util.concurrent.CancellationException

/**
 * One instance is built per getDmFile call and run once, and its fields feed the three
 * DexBaselineProfileTranscoder stages.
 */
class TranscodeCoroutine(
    private val scope: CoroutineScope,
    private val transcoder: DexBaselineProfileTranscoder,
    private val transcodeKey: String,
    private val apkUri: Uri,
    private val packageName: String,
    private val versionCode: Long,
) {
    fun run(): okio.ByteString {
        val dmFile = try {
            // Версия формата профиля для текущей версии Android
            val profile = when (Build.VERSION.SDK_INT) {
                // Any SDK level not listed, including levels above 30, falls back to ProfileVersions.a.
                Build.VERSION_CODES.O -> ProfileVersions.d
                Build.VERSION_CODES.O_MR1 -> ProfileVersions.c
                // On API 29 (Q), for example, ProfileVersions.b is chosen. The same value is the
                // transcode target and the body passed to transcodeAndWriteBody.
                Build.VERSION_CODES.P, Build.VERSION_CODES.Q, Build.VERSION_CODES.R -> ProfileVersions.b
                else -> ProfileVersions.a
            }

            // Any read failure, such as a missing asset, an oversized entry or a null stream, is
            // rethrown as CannotObtainBaselineFromApkException.
            val baselineFiles = runCatching {
                transcoder.readBaselineFilesToMemory(apkUri)
            }.onFailure { e ->
                throw CannotObtainBaselineFromApkException(
                    "Unable to read baseline files from uri $apkUri", e
                )
            }.getOrThrow()

            // ensureActive throws CancellationException once the job is cancelled, so the stages
            // below are skipped.
            scope.coroutineContext.ensureActive()
            val c = BaselineProfileTranscoder.transcode(
                baselineFiles.profileSource,
                baselineFiles.profileMeta,
                transcodeKey,
                profile
            )

            scope.coroutineContext.ensureActive()
            val dmBuffer = transcoder.transcodeAndWriteBody(
                body = profile,
                c = c,
                uri = apkUri
            )

            scope.coroutineContext.ensureActive()
            transcoder.writeDmFile(
                dmFile = dmBuffer,
                meta = baselineFiles.profileMeta,
                packageName = packageName,
                versionCode = versionCode
            )
        } catch (e: CancellationException) {
            // This catch must come before the Throwable catch. kotlinx's CancellationException is
            // this java type, so cancellation from ensureActive escapes unwrapped and the
            // coroutine ends as cancelled rather than failed.
            throw e
        } catch (e: Throwable) {
            // Exceptions that are already baseline-specific keep their type. Anything else, such
            // as a failure in BaselineProfileTranscoder.a, is wrapped.
            throw if (e !is CannotWriteDmFileException && e !is CannotObtainBaselineFromApkException &&
                e !is CannotTranscodeBaselineException
            ) {
                BaselineTranscodeIoException(
                    "Failure occurred in DexBaselineProfileTranscoder#blockingTranscode", e
                )
            } else {
                e
            }
        }
        return dmFile
    }
}
