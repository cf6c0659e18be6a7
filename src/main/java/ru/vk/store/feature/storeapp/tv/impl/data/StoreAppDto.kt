package ru.vk.store.feature.storeapp.tv.impl.data

import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.api.domain.AppType

/**
 * One TV app record of the tv-app answer, with the fields that StoreAppRemoteDataSourceImpl maps.
 */
@Serializable
data class StoreAppDto(
    val id: Long,
    val packageName: String,
    val name: String,
    val description: String,
    val iconUrl: String,
    val bannerUrl: String = "",
    val appType: AppType,
    val minSdkVersion: Int? = null,
    val categories: List<String> = emptyList(),
    val versionCode: Long,
)
