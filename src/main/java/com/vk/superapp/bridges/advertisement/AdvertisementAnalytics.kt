package com.vk.superapp.bridges.advertisement

/**
 * Every BannerAdSnapshot field defaults to null, so a snapshot can be built from any subset of the
 * settings.
 */
object AdvertisementAnalytics {

    /**
     * Actual settings of banner advertisement
     *
     * @property actualBannerAdSlotId banner ad slot ID
     * @property actualBannerAdFormat format of banner ad slot
     * @property bannerSkippedSlots banners which has been skipped
     * @property bannerIds banners which has been shown
     */
    data class BannerAdSnapshot(
        val actualBannerAdSlotId: Int? = null,
        val actualBannerAdFormat: Int? = null,
        val bannerSkippedSlots: Pair<Int, Int>? = null,
        val bannerIds: List<Int>? = null,
    )
}
