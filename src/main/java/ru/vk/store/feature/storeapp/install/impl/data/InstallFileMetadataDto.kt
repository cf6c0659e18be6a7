/*
 * Describes an install file for protobuf encoding with kotlinx.serialization, either as a whole
 * file with an optional hash or as a delta with patch, signature block and expected final APK
 * hash.
 */
package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
sealed interface InstallFileMetadataDto {
    /**
     * Proto tag numbers identify fields on the wire, so renumbering them makes previously encoded
     * bytes unreadable.
     */
    @Serializable
    data class Full(
        @ProtoNumber(1) val filePath: String,
        @ProtoNumber(2) val fileSizeBytes: Long,
        @ProtoNumber(3) val fileHash: String?
    ) : InstallFileMetadataDto

    @Serializable
    data class Delta(
        @ProtoNumber(1) val filePath: String,
        @ProtoNumber(2) val fileSizeBytes: Long,
        @ProtoNumber(3) val finalApkHash: String,
        @ProtoNumber(4) val normApkHash: String?,
        @ProtoNumber(5) val algorithm: String,
        @ProtoNumber(6) val patchPath: String,
        @ProtoNumber(7) val patchSizeBytes: Long,
        @ProtoNumber(8) val patchHash: String,
        @ProtoNumber(9) val signatureBlockPath: String,
        @ProtoNumber(10) val signatureBlockSizeBytes: Long,
        @ProtoNumber(11) val signatureBlockHash: String,
    ) : InstallFileMetadataDto
}
