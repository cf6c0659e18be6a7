/*
 * Defines a serializable navigation destination keyed by a required package name, carrying
 * optional referrer, UTM, testing and analytics values plus an open-source value.
 */
package ru.vk.store.feature.storeapp.details.mobile.api.presentation.navigation

import kotlinx.serialization.Serializable
import navigation.Destination

/**
 * Every property except packageName has a default, so a destination can be built from the package
 * name alone, with openSource as DEFAULT.
 */
@Serializable
data class AppDetailsDestination(
    val packageName: String,
    val referrerId: String? = null,
    val referrer: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val utmGroup: String? = null,
    val utmBanner: String? = null,
    val utmContent: String? = null,
    val utmTerm: String? = null,
    val testingSubscription: String? = null,
    val cppId: String? = null,
    val additionalAnalyticsParams: Map<String, String> = emptyMap(),
    val openSource: AppDetailsOpenSource = AppDetailsOpenSource.DEFAULT,
) : Destination
