/*
 * A closed set of serializable start cases, each carrying showMyCouponsButton; adding a variant
 * forces every exhaustive when over StartReason to handle it.
 */
package ru.vk.store.feature.payments.coupon.details.api.presentation

import kotlinx.serialization.Serializable

@Serializable
public sealed interface StartReason {

    @Serializable
    public data class Default(
        val couponId: String,
        val showMyCouponsButton: Boolean,
    ) : StartReason

    @Serializable
    public data class Generation(
        val couponUuid: String,
        val utmMediumParam: String?,
        val showMyCouponsButton: Boolean,
    ) : StartReason

    /**
     * Takes a CouponAppDownloadArgs object where the other cases take a plain string.
     */
    @Serializable
    public data class GenerationWithAppDownload(
        val coupon: CouponAppDownloadArgs,
        val utmMediumParam: String?,
        val showMyCouponsButton: Boolean,
    ) : StartReason
}
