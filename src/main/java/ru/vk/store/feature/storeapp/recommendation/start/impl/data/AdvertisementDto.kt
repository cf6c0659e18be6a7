/*
 * A sealed, serializable set of advertisement variants; kotlinx decoding picks the subtype by
 * matching the class discriminator against each SerialName.
 */
package ru.vk.store.feature.storeapp.recommendation.start.impl.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed interface AdvertisementDto {

    /**
     * Carries no fields, so its JSON holds only the discriminator.
     */
    @Serializable
    @SerialName("NO_ADVERTISEMENT")
    data object NoAd : AdvertisementDto

    @Serializable
    @SerialName("SSP")
    data class Ssp(
        val slotId: Int,
    ) : AdvertisementDto

    @Serializable
    @SerialName("VK_ORD")
    data class VkOrd(
        val info: VkOrdAdInfoDto,
    ) : AdvertisementDto

    /**
     * Same payload as VkOrd; only the discriminator tells them apart.
     */
    @Serializable
    @SerialName("VK_ORD_WITH_ADS")
    data class VkOrdWithVkAds(
        val info: VkOrdAdInfoDto,
    ) : AdvertisementDto
}
