/*
 * Lists the coupon-details navigation targets as serializable data classes; every field has a
 * default, so only GenerationWithAppDownload cannot be built without arguments.
 */
package ru.vk.store.feature.payments.coupon.details.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

/**
 * Sealed, so a when over these targets can be exhaustive without an else branch.
 */
sealed class CouponDetailsDestination : AppNavigator {

    @Serializable
    data class Generation(
        val couponUUID: String? = null,
        val utmMediumParam: String? = null,
        val showMyCouponsButton: Boolean = true,
    ) : CouponDetailsDestination()

    @Serializable
    data class GenerationWithAppDownload(
        val coupon: CouponAppDownloadArgs,
        val utmMediumParam: String? = null,
        val showMyCouponsButton: Boolean = true,
    ) : CouponDetailsDestination()

    /**
     * Unlike the other generation targets, carries no showMyCouponsButton flag.
     */
    @Serializable
    data class InstallAppGeneration(
        val couponUUID: String? = null,
        val utmMediumParam: String? = null,
    ) : CouponDetailsDestination()

    /**
     * Keyed by couponId instead of couponUUID.
     */
    @Serializable
    data class Root(
        val couponId: String? = null,
        val showMyCouponsButton: Boolean = true,
    ) : CouponDetailsDestination()
}
