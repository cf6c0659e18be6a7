/*
 * Converts the install file state between the domain model and its serializable DTO, in both
 * directions, so the list of download specs can be stored and read back. Each full or delta
 * download spec maps field by field to the matching DTO variant, keeping list order. The absent
 * case maps to the absent object either way.
 */
package ru.vk.store.feature.storeapp.install.impl.data

import app.install3.DownloadSpec
import ru.vk.store.feature.storeapp.install.impl.domain.InstallFilesState

/**
 * Present becomes a DTO Present whose files list keeps the same length and order. For example, one
 * full spec followed by one delta spec yields one Full DTO and then one Delta DTO. An empty list
 * stays an empty Present rather than becoming Absent.
 */
internal fun InstallFilesState.toInstallFilesMetadataDto(): InstallFilesMetadataDto =
    when (this) {
        is InstallFilesState.Present -> InstallFilesMetadataDto.Present(
            files = files.map { spec ->
                when (spec) {
                    is DownloadSpec.FullDownload -> InstallFileMetadataDto.Full(
                        filePath = spec.filePath,
                        fileSizeBytes = spec.fileSizeBytes,
                        fileHash = spec.fileHash,
                    )
                    is DownloadSpec.DeltaDownload -> InstallFileMetadataDto.Delta(
                        filePath = spec.filePath,
                        fileSizeBytes = spec.fileSizeBytes,
                        finalApkHash = spec.finalApkHash,
                        normApkHash = spec.normApkHash,
                        algorithm = spec.algorithm,
                        patchPath = spec.patchPath,
                        patchSizeBytes = spec.patchSizeBytes,
                        patchHash = spec.patchHash,
                        signatureBlockPath = spec.signatureBlockPath,
                        signatureBlockSizeBytes = spec.signatureBlockSizeBytes,
                        signatureBlockHash = spec.signatureBlockHash,
                    )
                }
            }
        )
        InstallFilesState.Absent -> InstallFilesMetadataDto.Absent
    }

/**
 * Undoes toInstallFilesMetadataDto: each DTO variant is rebuilt into the same kind of download
 * spec with the same field values. A stored state read back this way therefore carries the same
 * paths, sizes, hashes and algorithm it was saved with.
 */
internal fun InstallFilesMetadataDto.toInstallFilesModel(): InstallFilesState =
    when (this) {
        is InstallFilesMetadataDto.Present -> InstallFilesState.Present(
            files = files.map { dto ->
                when (dto) {
                    is InstallFileMetadataDto.Full -> DownloadSpec.FullDownload(
                        filePath = dto.filePath,
                        fileSizeBytes = dto.fileSizeBytes,
                        fileHash = dto.fileHash,
                    )
                    is InstallFileMetadataDto.Delta -> DownloadSpec.DeltaDownload(
                        filePath = dto.filePath,
                        fileSizeBytes = dto.fileSizeBytes,
                        finalApkHash = dto.finalApkHash,
                        normApkHash = dto.normApkHash,
                        algorithm = dto.algorithm,
                        patchPath = dto.patchPath,
                        patchSizeBytes = dto.patchSizeBytes,
                        patchHash = dto.patchHash,
                        signatureBlockPath = dto.signatureBlockPath,
                        signatureBlockSizeBytes = dto.signatureBlockSizeBytes,
                        signatureBlockHash = dto.signatureBlockHash,
                    )
                }
            }
        )
        InstallFilesMetadataDto.Absent -> InstallFilesState.Absent
    }
