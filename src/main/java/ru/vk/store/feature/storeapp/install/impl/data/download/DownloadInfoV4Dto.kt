/*
 * Serializable description of an app version to download, with file URLs, optional delta,
 * signature and label data.
 */
package ru.vk.store.feature.storeapp.install.impl.data.download

import kotlinx.serialization.Serializable

/**
 * Nullable fields have no defaults, so under default Json settings their keys must still appear,
 * even as null.
 */
@Serializable
data class DownloadInfoV4Dto(
    val versionCode: Long,
    val downloadUrls: List<DownloadFileInfoDto>,
    val versionId: Long,
    val preApproveInfo: AppLabelDto?,
    val detailsCode: Long?,
    val deltaUrl: DeltaUpdateInfoDto?,
    val signatureBlockInfo: SignatureBlockInfoDto?,
)
