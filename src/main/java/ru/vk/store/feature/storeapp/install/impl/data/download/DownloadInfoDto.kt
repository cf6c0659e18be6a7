/*
 * Serializable download description pairing version identifiers with the files to fetch, plus
 * nullable preApproveInfo and detailsCode fields.
 */
package ru.vk.store.feature.storeapp.install.impl.data.download

import kotlinx.serialization.Serializable

@Serializable
data class DownloadInfoDto(
    val versionCode: Long,
    val downloadUrls: List<DownloadFileInfoDto>,
    val versionId: Long,
    val preApproveInfo: AppLabelDto?,
    val detailsCode: Long?,
)
