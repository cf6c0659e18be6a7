/*
 * Reads a baseline profile from raw bytes and, on API levels outside O through R, merges metadata
 * read from a second byte array into it, then wraps the result in a ConnectionPoolHolder. Each
 * stage first reads a version header checked against its own magic constant, then parses the rest
 * of the same stream with that version. A failure in either stage is rethrown as
 * CannotTranscodeBaselineException, with a message naming the stage and the original error as the
 * cause.
 */
package baselineprofile

import android.os.Build
import ru.vk.store.lib.baselineinstaller.exception.CannotTranscodeBaselineException
import java.io.ByteArrayInputStream

/**
 * Выполняет перекодирование бейзлайн профилей.
 */
internal object BaselineProfileTranscoder {
    /**
     * Метод преобразования baseline профилей.
     *
     * @param profileSource - данные baseline профиля
     * @param profileMeta - метаданные baseline профиля
     * @param apkFileName - название файла apk
     */
    fun transcode(
        profileSource: ByteArray,
        profileMeta: ByteArray,
        apkFileName: String,
        originMetaFileName: ByteArray?,
    ): ConnectionPoolHolder {
        return ByteArrayInputStream(profileSource).use { sourceStream ->
            // Пытаемся прочесть данные из baseline профиля.
            val readSourceResult =
                kotlin.runCatching {
                    // Arguments are evaluated first, so readVersion consumes the header from
                    // sourceStream before readProfile starts, and readProfile parses the body from
                    // where the version ends.
                    ProfileReader.readProfile(
                        sourceStream,
                        ProfileReader.readVersion(sourceStream, ProfileReader.PROFILE_MAGIC),
                        apkFileName,
                    )
                }
            // Any failure from readVersion or readProfile surfaces here, wrapped, instead of
            // escaping as the raw exception.
            readSourceResult.exceptionOrNull()?.let { throwable ->
                throw CannotTranscodeBaselineException("Failure during profile read stage", throwable)
            }

            // This cannot throw, because the failure case was handled above; it is a var because
            // the metadata stage may replace it.
            var baselineProfileFromSource = readSourceResult.getOrThrow()

            // Example: on API 26 through 30 (O..R inclusive) the profile is returned as read; on
            // API 24 or 31 the metadata is read and merged as well.
            if (Build.VERSION.SDK_INT !in Build.VERSION_CODES.O..Build.VERSION_CODES.R) {
                // Пытаемся прочесть данные из baselinem профиля и объединить его с данными из baseline.
                ByteArrayInputStream(profileMeta).use { metaStream ->
                    val readMetaResult =
                        kotlin.runCatching {
                            // The profile read so far goes in, and the value that comes back
                            // replaces it.
                            ProfileReader.readMeta(
                                metaStream,
                                ProfileReader.readVersion(metaStream, ProfileReader.METADATA_MAGIC),
                                originMetaFileName,
                                baselineProfileFromSource,
                            )
                        }
                    // Wrapping the failure keeps the caller from receiving a partly merged result.
                    readMetaResult.exceptionOrNull()?.let { throwable ->
                        throw CannotTranscodeBaselineException("Failure during read meta stage", throwable)
                    }
                    baselineProfileFromSource = readMetaResult.getOrThrow()
                }
            }
            // Returning from inside use still closes the source stream before transcode exits.
            return ConnectionPoolHolder(baselineProfileFromSource)
        }
    }
}
