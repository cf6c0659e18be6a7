/*
 * Loads an app's details from the network, caches a summary record of the app and returns a richer
 * details model built from the same response. loadAppDetails makes one call to AppDetailsApi and
 * maps the unwrapped DTO into a StoreApp. It hands that record to the local data source, and only
 * then assembles AppDetails. Both objects come from the same DTO, so label ids and screenshots are
 * converted twice. Video fields use two mappers: the cached record uses the DTO mapper's video
 * mapper, and the details use the domain mapper's one. Nothing is caught, so a failed request, a
 * failed conversion or a failed cache write reaches the caller.
 */
package app.details.data

import app.storeapp.AppAvailability
import app.storeapp.AppCost
import app.storeapp.repository.StoreAppLocalDataSource
import app.details.mapper.AppDetailsDomainMappers
import storeapp.details.mapping.ScreenshotByOrdinal
import storeapp.details.mapping.ScreenshotOrdinalSorter
import app.details.mapper.StoreAppDtoMappers
import storeapp.details.mapping.ScreenshotMapper
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.api.domain.StoreAppEventId
import ru.vk.store.feature.storeapp.details.agerestriction.api.domain.AgeLimit
import ru.vk.store.feature.storeapp.details.aggregator.api.domain.AggregatorInfo
import ru.vk.store.feature.storeapp.details.impl.data.dto.VersionTypeDto
import ru.vk.store.feature.storeapp.details.privacy.api.domain.PrivacyDataCategory
import ru.vk.store.feature.storeapp.details.privacy.api.domain.PrivacyDataType
import ru.vk.store.feature.storeapp.label.api.domain.StoreAppLabelId
import ru.vk.store.feature.storeapp.seotag.api.domain.SeoTag
import ru.vk.store.feature.storeapp.seotag.api.domain.SeoTagId
import ru.vk.store.lib.primitive.app.AppRating
import ru.vk.store.feature.storeapp.testingchannel.api.domain.TestingChannel
import ru.vk.store.lib.primitive.common.Url
import support.SupportContacts
import app.details.agerestriction.AgeCategory
import app.details.agerestriction.AgeInfo
import app.details.agerestriction.ContentMarking
import app.details.model.AppDetails
import app.details.model.Developer

/**
 * Keeps no mutable state; each loadAppDetails call uses only its argument and the four injected
 * collaborators.
 */
class AppDetailsRepositoryImpl(
    private val api: AppDetailsApi,
    private val localDataSource: StoreAppLocalDataSource,
    private val dtoMapper: StoreAppDtoMappers,
    private val domainMappers: AppDetailsDomainMappers
) {
    /**
     * Suspends for the request and the cache write; the returned AppDetails is built fresh on each
     * call and is not read back from the cache.
     */
    suspend fun loadAppDetails(packageName: String): AppDetails {
        // No cppId is passed, so the default null applies and the request carries only the package
        // name in its path.
        return api.fetchOverallInfo(packageName)
            .body.let { response ->
                val app = StoreApp(
                    appId = response.appId,
                    packageName = response.packageName,
                    name = response.appName,
                    shortDescription = response.shortDescription,
                    iconUrl = Url(response.iconUrl),
                    banner = response.banner
                        .ifEmpty { null }
                        ?.let { Url(it) },
                    labelIds = response.labelIds
                        .map { StoreAppLabelId(it.toLong()) },
                    eventIds = response.eventIds
                        .map { StoreAppEventId(it.toLong()) },
                    appType = response.appType,
                    rating = response.rating?.let { rating ->
                        AppRating(
                            averageUserRating = rating.average,
                            totalRatings = rating.votes.toInt()
                        )
                    },
                    screenshots = response.fileUrls
                        .sortedWith(ScreenshotOrdinalSorter())
                        .map(ScreenshotMapper()::toScreenshot),
                    vkVideo = dtoMapper.videoMapper.toVkVideo(response.video),
                    cost = with(response) {
                        // Only an exact price of 0 counts as free; any other value, negative
                        // included, becomes Paid. For example, price 199 with purchased true gives
                        // Paid(price = 199, isPurchased = true).
                        if (price == 0) {
                            AppCost.Free
                        } else {
                            AppCost.Paid(
                                price = price,
                                isPurchased = purchased
                            )
                        }
                    },
                    minSdkVersion = response.minSdkVersion,
                    signatures = response.signatures,
                    categories = response.categories,
                    version = when (response.versionType) {
                        // The when is used as an expression without an else branch, so it must
                        // cover every VersionTypeDto value; a new value stops compilation until it
                        // gets a branch here.
                        VersionTypeDto.REGULAR -> {
                            // Released keeps only the version code; the preordered flag is ignored
                            // for regular versions.
                            AppAvailability.Released(
                                versionCode = response.versionCode
                            )
                        }

                        VersionTypeDto.PREORDER -> {
                            // A preorder carries only the preordered flag, so the version code in
                            // the response is not stored in the cached record.
                            AppAvailability.Preorder(
                                ordered = response.preordered
                            )
                        }
                    },
                    fileSize = response.fileSize,
                )

                // The cache is written before AppDetails is built. If updateApp throws, the caller
                // gets no details. The cached record sorts screenshots with
                // ScreenshotOrdinalSorter, while the details below use
                // ScreenshotByOrdinal, so the two lists can differ in order. An empty
                // banner string is cached as no banner.
                localDataSource.updateApp(app)

                // Brings the domain video mapper into scope, so the bare toVkVideo calls below
                // resolve to it rather than to the DTO mapper used for the cached record.
                with(domainMappers.videoMapper) {
                    // AppDetails is the method's result. A missing list of available testing
                    // channels becomes an empty list, and any value for which
                    // TestingChannel.fromValue returns null is dropped from that list.
                    AppDetails(
                        packageName = response.packageName,
                        minSdk = response.minSdkVersion,
                        maxSdk = response.maxSdkVersion?.let { maxSdkVersion ->
                            if (maxSdkVersion > 0) {
                                // A max SDK of 0 or below is treated as no upper limit, so 0 maps
                                // to null while 34 stays 34.
                                maxSdkVersion
                            } else {
                                null
                            }
                        },
                        categories = response.categories,
                        seoTags = response.seoTags.map {
                            // Each SEO tag keeps its order, and its raw id is wrapped in SeoTagId
                            // unchanged.
                            SeoTag(
                                id = SeoTagId(it.id),
                                label = it.label,
                            )
                        },
                        developer = response.let {
                            // A developer is produced only when both the public company id and the
                            // company name are present; if either one is missing, there is no
                            // developer at all.
                            val id = it.publicCompanyId
                            val name = it.companyName

                            if (id != null && name != null) {
                                Developer(
                                    id = id,
                                    companyName = name
                                )
                            } else {
                                null
                            }
                        },
                        fullDescription = response.fullDescription,
                        labelIds = response.labelIds
                            .map { StoreAppLabelId(it.toLong()) },
                        versionName = response.versionName,
                        fileSizeBytes = response.fileSize,
                        whatsNew = response.whatsNew,
                        screenshots = response.fileUrls
                            .sortedWith(ScreenshotByOrdinal())
                            .map {
                                // Uses the same per-screenshot mapping as the cached record, but
                                // here a new ScreenshotMapper is created for each screenshot.
                                ScreenshotMapper().toScreenshot(it)
                            },
                        privacyDataCategories = response.privacyDataCategories
                            .map {
                                // Privacy categories and their data types keep response order; of
                                // each data type only the name is kept.
                                PrivacyDataCategory(
                                    name = it.name,
                                    iconUrl = it.iconUrl,
                                    privacyDataTypes = it.privacyDataTypes.map { type ->
                                        PrivacyDataType(
                                            name = type.name
                                        )
                                    }
                                )
                            },
                        adaptedToTablets = response.adaptedToTablets,
                        updatePriority = response.inAppUpdatePriority,
                        updatedAt = response.appVerUpdatedAt,
                        aggregatorInfo = response.aggregatorInfo?.let { aggregatorInfo ->
                            AggregatorInfo(
                                companyName = aggregatorInfo.companyName.orEmpty(),
                                source = aggregatorInfo.source,
                                displayedSource = aggregatorInfo.displayedSource,
                                informerText = aggregatorInfo.sourceInformerText,
                            )
                        },
                        vkVideo = toVkVideo(response.video),
                        backgroundVkVideo = toVkVideo(response.backgroundVideo),
                        migrationGuideLink = response.migrationGuideLink?.let { Url(it) },
                        ageRestriction = with(response) {
                            // Category matching is on the exact string, so a value like "18"
                            // without the plus sign also ends up as AGE_0_PLUS. Each marking's
                            // name becomes its id, and both the category image and each marking
                            // image are wrapped in Url.
                            AgeInfo(
                                category = AgeCategory(
                                    // Unrecognized categories fall back to 0+
                                    limit = when (ageCategory.category) {
                                        "0+" -> AgeLimit.AGE_0_PLUS
                                        "6+" -> AgeLimit.AGE_6_PLUS
                                        "12+" -> AgeLimit.AGE_12_PLUS
                                        "16+" -> AgeLimit.AGE_16_PLUS
                                        "18+" -> AgeLimit.AGE_18_PLUS
                                        else -> AgeLimit.AGE_0_PLUS
                                    },
                                    name = ageCategory.name,
                                    description = ageCategory.description,
                                    image = Url(ageCategory.imageUrl),
                                ),
                                markings = markings.map { marking ->
                                    ContentMarking(
                                        id = marking.name,
                                        description = marking.description,
                                        image = Url(marking.imageUrl),
                                    )
                                }
                            )
                        },
                        analyticsVersionId = response.versionId,
                        roundedDownloadsText = response.roundedDownloadsText,
                        testingChannel = response.testingChannel?.let { TestingChannel.fromValue(it) },
                        availableTestingChannels = response.availableTestingChannels?.mapNotNull { TestingChannel.fromValue(it) }
                            ?: emptyList(),
                        inWishlist = response.inWishlist,
                        supportContacts = with(response.developerContacts) {
                            // Contacts are returned only when the object exists and at least one
                            // of its four fields is set; an object with all fields null yields no
                            // support contacts.
                            if (
                                this != null && (
                                    email != null
                                        || website != null
                                        || vkCommunity != null
                                        || maxMessenger != null
                                    )
                            ) {
                                // The email stays a plain string while the other three become Url
                                // values, and the maxMessenger link is stored as defaultClient.
                                // For example, a response with only an email gives
                                // SupportContacts(email, null, null, null).
                                SupportContacts(
                                    email = email,
                                    website = website?.let(::Url),
                                    vkCommunity = vkCommunity?.let(::Url),
                                    defaultClient = maxMessenger?.let(::Url),
                                )
                            } else {
                                null
                            }
                        },
                        minAndroidVersion = response.minAndroidVersion,
                    )
                }
            }
    }
}
