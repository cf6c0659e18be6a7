package ru.vk.store.feature.storeapp.recommendation.tv.impl.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.api.domain.AppType
import api.serialization.SafeListSerializer

/**
 * Only appId, packageName and versionCode are required; every other field takes its default when
 * absent. Null rating fields mean no rating data rather than zero. Keep stops shrinking from
 * removing this class.
 */
@Keep
@Serializable
internal data class RecommendationAppDto(
    /**
     * App id
     */
    val appId: Long,

    /**
     * App package name
     */
    val packageName: String,

    /**
     * App version code
     */
    val versionCode: Long,

    /**
     * App name
     */
    val appName: String = "",

    /**
     * App type
     */
    val appType: AppType = AppType.MAIN,

    /**
     * App short description
     */
    val shortDescription: String = "",

    /**
     * App categories
     */
    @Serializable(with = SafeListSerializer::class)
    val categories: List<String> = listOf(),

    /**
     * App icon url
     */
    val iconUrl: String = "",

    /**
     * App TV banner
     */
    val banner: String = "",

    /**
     * App average rating
     */
    val averageUserRating: Double? = null,

    /**
     * App total ratings count
     */
    val totalRatings: Int? = null,

    /**
     * App price
     */
    val price: Int = 0,
)
