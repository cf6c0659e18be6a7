package ru.vk.store.feature.storeapp.newer.api.domain

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * Информация о версии установленного приложения.
 */
@Serializable
data class AppVersionInfo(
    val packageName: String,
    val versionCode: Long,
    val source: String,
    val updateOwnerPackageName: String?,
    val systemApp: Boolean,
    @Contextual
    val firstInstallTime: LocalDateTime?,
    val status: AppVersionStatus,
)
