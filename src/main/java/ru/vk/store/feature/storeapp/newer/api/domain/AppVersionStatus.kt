/*
 * Four serializable states, carried as the status of each AppVersionInfo.
 */
package ru.vk.store.feature.storeapp.newer.api.domain

import kotlinx.serialization.Serializable

/**
 * Состояние установленного приложения.
 */
@Serializable
enum class AppVersionStatus {
    Active,
    Disabled,
    Archived,
    Suspended,
}
