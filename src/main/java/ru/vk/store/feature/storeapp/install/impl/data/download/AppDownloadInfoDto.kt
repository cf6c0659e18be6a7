/*
 * Describes how to download one app version: its identifiers plus a list of file download options.
 */
package ru.vk.store.feature.storeapp.install.impl.data.download

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization treats preApproveInfo and detailsCode as optional, so when they are
 * missing they decode to null through their defaults.
 */
@Serializable
data class AppDownloadInfoDto(
    val appId: Long,
    val versionCode: Long,
    val versionId: Long,
    val downloads: List<FileDownloadOptionsDto>,
    val preApproveInfo: AppLabelDto? = null,
    val detailsCode: Long? = null,
)
