/*
 * Holds the extended details of one store app as an immutable data class, with a companion helper
 * that builds a copy in which only the screenshot list is replaced.
 */
package app.details.model

import app.details.agerestriction.AgeInfo
import java.util.ArrayList
import ru.vk.store.feature.storeapp.api.domain.VkVideo
import ru.vk.store.feature.storeapp.details.aggregator.api.domain.AggregatorInfo
import ru.vk.store.feature.storeapp.details.privacy.api.domain.PrivacyDataCategory
import ru.vk.store.feature.storeapp.label.api.domain.StoreAppLabelId
import ru.vk.store.feature.storeapp.seotag.api.domain.SeoTag
import ru.vk.store.feature.storeapp.testingchannel.api.domain.TestingChannel
import ru.vk.store.lib.primitive.common.Url
import ru.vk.store.lib.primitive.screenshot.Screenshot
import support.SupportContacts

/**
 * [AppDetails] - модель для представления расширенной информации о приложении.
 */
data class AppDetails(
    val packageName: String,
    val minSdk: Int,
    val maxSdk: Int?,
    val categories: List<String>,
    val seoTags: List<SeoTag>,
    /** Информация о разработчике. */
    val developer: Developer?,
    val fullDescription: String,
    val versionName: String,
    val labelIds: List<StoreAppLabelId>,
    val fileSizeBytes: Long,
    val whatsNew: String,
    val screenshots: List<Screenshot>,
    val privacyDataCategories: List<PrivacyDataCategory>,
    val adaptedToTablets: Boolean,
    val updatedAt: String,
    val updatePriority: Int,
    val aggregatorInfo: AggregatorInfo?,
    val vkVideo: VkVideo?,
    val backgroundVkVideo: VkVideo?,
    val migrationGuideLink: Url?,
    val ageRestriction: AgeInfo,
    val analyticsVersionId: Long,
    val roundedDownloadsText: String,
    val testingChannel: TestingChannel?,
    val availableTestingChannels: List<TestingChannel>,
    /** Находится ли приложение в избранном пользователя или нет. */
    val inWishlist: Boolean,
    val supportContacts: SupportContacts?,
    val minAndroidVersion: String?
) {
    companion object {
        /**
         * Reads every property from appDetails inside with and passes them by position to the
         * constructor, so this list must follow the constructor's parameter order; neighbours of
         * the same type, such as vkVideo and backgroundVkVideo, would still compile if swapped,
         * and values would silently land in the wrong fields.
         */
        fun withScreenshots(appDetails: AppDetails, screenshots: ArrayList<Screenshot>): AppDetails = with(appDetails) {
            // Inside with, the bare name screenshots resolves to the function parameter rather
            // than appDetails.screenshots, because the parameter is in a nearer scope. The new
            // list replaces the old one, every other value carries over unchanged, and the
            // caller's ArrayList is stored by reference.
            AppDetails(
                packageName,
                minSdk,
                maxSdk,
                categories,
                seoTags,
                developer,
                fullDescription,
                versionName,
                labelIds,
                fileSizeBytes,
                whatsNew,
                screenshots,
                privacyDataCategories,
                adaptedToTablets,
                updatedAt,
                updatePriority,
                aggregatorInfo,
                vkVideo,
                backgroundVkVideo,
                migrationGuideLink,
                ageRestriction,
                analyticsVersionId,
                roundedDownloadsText,
                testingChannel,
                availableTestingChannels,
                inWishlist,
                supportContacts,
                minAndroidVersion
            )
        }
    }
}
