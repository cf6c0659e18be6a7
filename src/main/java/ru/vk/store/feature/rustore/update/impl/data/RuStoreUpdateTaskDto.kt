/*
 * Models each state of an update task as one sealed, serializable hierarchy, so that any state can
 * be encoded to protobuf and decoded back with kotlinx.serialization. Every subclass is a plain
 * data class that carries targetVersion, analyticsId and updateType, plus the fields its own state
 * needs. The ProtoNumber tags fix each field's wire number, so renaming a property leaves the
 * encoded form unchanged. Fields with defaults may be absent from the input and then decode to
 * that default.
 */
package ru.vk.store.feature.rustore.update.impl.data

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber
import ru.vk.store.feature.files.domain.ErrorType
import ru.vk.store.feature.rustore.update.api.domain.PatchingErrorType
import ru.vk.store.lib.installer.model.InstallErrorType

/**
 * The generated serializer for a sealed interface records the concrete subclass's serial name next
 * to its fields, so decoding restores the exact subclass. That name defaults to the fully
 * qualified class name, so renaming or moving a subclass stops earlier encoded data from decoding.
 */
@Serializable
sealed interface RuStoreUpdateTaskDto {

    /**
     * Input that lacks field 4 decodes with usePatch as false.
     */
    @Serializable
    data class PrepareDownloading(
        @ProtoNumber(1) val targetVersion: Long,
        @ProtoNumber(2) val updateType: String,
        @ProtoNumber(3) val analyticsId: String,
        @ProtoNumber(4) val usePatch: Boolean = false,
    ) : RuStoreUpdateTaskDto

    /**
     * Tags only have to be unique within one class, which is why the same field has a different
     * number here than in PrepareDownloading. Nothing here checks loaded against size.
     */
    @Serializable
    data class Downloading(
        @ProtoNumber(1) val targetVersion: Long,
        @ProtoNumber(2) val size: Long,
        @ProtoNumber(3) val loaded: Long,
        @ProtoNumber(4) val workId: String,
        @ProtoNumber(5) val updateType: String,
        @ProtoNumber(6) val analyticsId: String,
        @ProtoNumber(7) val usePatch: Boolean = false,
    ) : RuStoreUpdateTaskDto

    /**
     * The serializer for startDate is looked up in the SerializersModule at runtime, so encoding
     * or decoding fails if none is registered for LocalDateTime.
     */
    @Serializable
    data class DownloadCompleted(
        @ProtoNumber(1) val targetVersion: Long,
        @Contextual @ProtoNumber(2) val startDate: LocalDateTime,
        @ProtoNumber(3) val updateType: String,
        @ProtoNumber(4) val analyticsId: String,
        @ProtoNumber(5) val usePatch: Boolean = false,
    ) : RuStoreUpdateTaskDto

    /**
     * Both errorType and message have defaults, so input may lack them. They then decode as
     * ErrorType.UNKNOWN and null.
     */
    @Serializable
    data class DownloadError(
        @ProtoNumber(1) val targetVersion: Long,
        @ProtoNumber(2) val analyticsId: String,
        @ProtoNumber(3) val updateType: String,
        @ProtoNumber(4) val errorType: ErrorType = ErrorType.UNKNOWN,
        @ProtoNumber(5) val message: String? = null,
    ) : RuStoreUpdateTaskDto

    /**
     * workId is required in Downloading, but here it defaults to "" when field 7 is absent.
     */
    @Serializable
    data class Patching(
        @ProtoNumber(1) val targetVersion: Long,
        @ProtoNumber(2) val analyticsId: String,
        @ProtoNumber(3) val updateType: String,
        @ProtoNumber(4) val apkSize: Long,
        @ProtoNumber(5) val apkHash: String,
        @ProtoNumber(6) val patchHash: String,
        @ProtoNumber(7) val workId: String = "",
    ) : RuStoreUpdateTaskDto

    /**
     * Unlike DownloadCompleted, this class has no usePatch field. It carries the apk size and both
     * hashes instead, and its contextual startDate needs the same LocalDateTime serializer.
     */
    @Serializable
    data class DownloadPatchCompleted(
        @ProtoNumber(1) val targetVersion: Long,
        @ProtoNumber(2) val updateType: String,
        @ProtoNumber(3) val analyticsId: String,
        @Contextual @ProtoNumber(4) val startDate: LocalDateTime,
        @ProtoNumber(5) val apkSize: Long,
        @ProtoNumber(6) val apkHash: String,
        @ProtoNumber(7) val patchHash: String,
    ) : RuStoreUpdateTaskDto

    /**
     * errorType has no default, so decoding input that lacks field 4 fails. This differs from
     * DownloadError.
     */
    @Serializable
    data class PatchError(
        @ProtoNumber(1) val targetVersion: Long,
        @ProtoNumber(2) val updateType: String,
        @ProtoNumber(3) val analyticsId: String,
        @ProtoNumber(4) val errorType: PatchingErrorType,
        @ProtoNumber(5) val apkSize: Long,
        @ProtoNumber(6) val apkHash: String,
        @ProtoNumber(7) val patchHash: String,
        @ProtoNumber(8) val message: String? = null,
    ) : RuStoreUpdateTaskDto

    /**
     * sessionId is an Int, while the version fields are Long.
     */
    @Serializable
    data class InstallingWithPackageInstaller(
        @ProtoNumber(1) val targetVersion: Long,
        @ProtoNumber(2) val sessionId: Int,
        @Contextual @ProtoNumber(3) val startDate: LocalDateTime,
        @ProtoNumber(4) val analyticsId: String,
        @ProtoNumber(5) val updateType: String,
    ) : RuStoreUpdateTaskDto

    /**
     * This is the same as InstallingWithPackageInstaller without the sessionId field.
     */
    @Serializable
    data class Installing(
        @ProtoNumber(1) val targetVersion: Long,
        @Contextual @ProtoNumber(2) val startDate: LocalDateTime,
        @ProtoNumber(3) val analyticsId: String,
        @ProtoNumber(4) val updateType: String,
    ) : RuStoreUpdateTaskDto

    /**
     * nativeSessionProgress is a plain Float, and no range is enforced on it.
     */
    @Serializable
    data class ConfirmationShown(
        @ProtoNumber(1) val targetVersion: Long,
        @ProtoNumber(2) val sessionId: Int,
        @Contextual @ProtoNumber(3) val startDate: LocalDateTime,
        @ProtoNumber(4) val analyticsId: String,
        @ProtoNumber(5) val updateType: String,
        @ProtoNumber(6) val nativeSessionProgress: Float,
    ) : RuStoreUpdateTaskDto

    /**
     * Success holds only the three fields that every subclass shares.
     */
    @Serializable
    data class Success(
        @ProtoNumber(1) val targetVersion: Long,
        @ProtoNumber(2) val analyticsId: String,
        @ProtoNumber(3) val updateType: String,
    ) : RuStoreUpdateTaskDto

    /**
     * errorType has no default, so it must be present in the encoded data.
     */
    @Serializable
    data class InstallError(
        @ProtoNumber(1) val targetVersion: Long,
        @ProtoNumber(2) val errorType: InstallErrorType,
        @ProtoNumber(3) val analyticsId: String,
        @ProtoNumber(4) val updateType: String,
        @ProtoNumber(5) val message: String? = null,
    ) : RuStoreUpdateTaskDto

    /**
     * Input without field 5 decodes with dialogRequestId as "".
     */
    @Serializable
    data class WaitCompatibleInstaller(
        @ProtoNumber(1) val targetVersion: Long,
        @ProtoNumber(2) val filePath: String,
        @ProtoNumber(3) val analyticsId: String,
        @ProtoNumber(4) val updateType: String,
        @ProtoNumber(5) val dialogRequestId: String = "",
    ) : RuStoreUpdateTaskDto

    /**
     * This class combines the session fields of ConfirmationShown with an action string.
     * dialogRequestId is its only field with a default.
     */
    @Serializable
    data class WaitConfirmation(
        @ProtoNumber(1) val targetVersion: Long,
        @ProtoNumber(2) val sessionId: Int,
        @ProtoNumber(3) val action: String,
        @Contextual @ProtoNumber(4) val startDate: LocalDateTime,
        @ProtoNumber(5) val nativeSessionProgress: Float,
        @ProtoNumber(6) val analyticsId: String,
        @ProtoNumber(7) val updateType: String,
        @ProtoNumber(8) val dialogRequestId: String = "",
    ) : RuStoreUpdateTaskDto
}
