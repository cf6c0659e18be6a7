/*
 * Describes the serialized shape of one app's detail record as a single immutable data class for
 * kotlinx.serialization, with its nested lists and objects typed by sibling DTO classes.
 */
package ru.vk.store.feature.storeapp.details.impl.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.api.domain.AppType

/**
 * Properties without a default, such as appId, fileSize, versionId, inAppUpdatePriority and
 * ageCategory, must be present in the input or decoding throws a SerializationException.
 * Properties with a default fall back to empty lists, empty strings, false, zero or null, while
 * appType falls back to MAIN and versionType to REGULAR. The age category is read from the key
 * ageRestriction, not its property name.
 */
@Serializable
data class AppDetailsDto(
    val appId: Long,
    val packageName: String,
    val appName: String,
    val appType: AppType = AppType.MAIN,
    val categories: List<String> = emptyList(),
    val seoTags: List<SeoTagDto> = emptyList(),
    val companyName: String? = null,
    val publicCompanyId: String? = null,
    val shortDescription: String = "",
    val fullDescription: String = "",
    val roundedDownloadsText: String,
    val fileSize: Long,
    val versionName: String,
    val versionCode: Long,
    val minSdkVersion: Int,
    val maxSdkVersion: Int? = null,
    val whatsNew: String = "",
    val iconUrl: String = "",
    val banner: String = "",
    val fileUrls: List<ScreenshotDto> = emptyList(),
    @Deprecated("")
    val signatures: List<String> = emptyList(),
    val price: Int = 0,
    val purchased: Boolean = false,
    val privacyDataCategories: List<PrivacyDataCategoryDto> = emptyList(),
    val adaptedToTablets: Boolean = false,
    val inAppUpdatePriority: Int,
    val appVerUpdatedAt: String,
    val aggregatorInfo: AggregatorInfoDto? = null,
    val video: VideoFileDto? = null,
    val backgroundVideo: VideoFileDto? = null,
    val migrationGuideLink: String? = null,
    val labelIds: List<Long> = emptyList(),
    val eventIds: List<Long> = emptyList(),
    @SerialName("ageRestriction") val ageCategory: AgeCategoryDto,
    val markings: List<ContentMarkingDto> = emptyList(),
    val versionId: Long,
    val rating: AppRatingDto? = null,
    val versionType: VersionTypeDto = VersionTypeDto.REGULAR,
    val preordered: Boolean = false,
    val testingChannel: String? = null,
    val availableTestingChannels: List<String>? = null,
    val developerContacts: DeveloperContactsDto? = null,
    val minAndroidVersion: String? = null,
    val inWishlist: Boolean = false
)
