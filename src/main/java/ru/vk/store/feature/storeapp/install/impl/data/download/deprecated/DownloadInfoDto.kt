/*
 * Serializable download details for one app version: its version code and id, the file entries to
 * fetch, and optional pre-approval label data.
 */
package ru.vk.store.feature.storeapp.install.impl.data.download.deprecated

import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.install.impl.data.download.AppLabelDto
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadFileInfoDto

@Serializable
internal data class DownloadInfoDto(
    val versionCode: Long,
    val downloadUrls: List<DownloadFileInfoDto>,
    val versionId: Long,
    val preApproveInfo: AppLabelDto?,
)
