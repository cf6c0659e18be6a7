package ru.vk.store.feature.storeapp.impl.data.dto

import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.api.domain.AppType
import api.serialization.SafeListSerializer

/**
 * Fields without defaults must be present in the payload or decoding throws; defaulted ones may be
 * absent. Screenshots and signatures use SafeListSerializer rather than the default list format.
 */
@Serializable
internal data class StoreAppDto(
    val id: Long,
    val name: String,
    val packageName: String,
    val minSdkVersion: Int? = null,
    val description: String,
    val iconUrl: String,
    val bannerUrl: String = "",
    val labelIds: List<Long> = emptyList(),
    val appType: AppType,
    val versionCode: Long,
    val price: Int,
    val purchased: Boolean,
    val rating: AppRatingDto? = null,
    @Serializable(with = SafeListSerializer::class)
    val screenshots: List<AppScreenshotDto> = emptyList(),
    val videoFile: AppVideoDto? = null,
    @Serializable(with = SafeListSerializer::class)
    val signatures: List<String> = emptyList(),
)
