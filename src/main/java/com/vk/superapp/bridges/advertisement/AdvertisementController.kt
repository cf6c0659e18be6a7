/*
 * Lets callers close an advertisement, with hide falling back to close unless an implementer
 * overrides it, and bundles the three advertisement callback types into one context.
 */
package com.vk.superapp.bridges.advertisement

interface AdvertisementController {

    /**
     * Closes advertisement by default
     */
    fun hide() {
        close()
    }

    /**
     * Close advertisement
     */
    fun close()


    /**
     * Callbacks used by advertisement
     */
    data class AdvertisementContext(
        val advertisementCallback: AdvertisementCallback,
        val bannerCallback: BannerCallback,
        val mobWebCallback: MobWebCallback
    )

    interface AdvertisementCallback

    interface BannerCallback

    interface MobWebCallback
}
