/*
 * Serializable download options: a required file description plus optional delta and
 * signature-block details that default to null.
 */
package ru.vk.store.feature.storeapp.install.impl.data.download

import kotlinx.serialization.Serializable

@Serializable
data class FileDownloadOptionsDto(
    val fileInfo: DownloadFileInfoDto,
    val deltaInfo: DeltaUpdateInfoDto? = null,
    val signatureBlockInfo: SignatureBlockInfoDto? = null,
)
