package com.vk.auth.validation

import auth.ui2.ParcelableReader
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.core.serialize.Serializer
import com.vk.superapp.core.api.models.BanInfo

data class VkBanRouterInfo(
    val banInfo: BanInfo,
    val authMetaInfo: VkAuthMetaInfo,
) : Serializer.StreamParcelableAdapter() {

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkBanRouterInfo> = object : Serializer.Creator<VkBanRouterInfo> {
            override fun createFromSerializer(serializer: Serializer): VkBanRouterInfo {
                // Reads banInfo, then authMetaInfo, the order serializeTo() writes them. Swapping either
                // side makes the casts fail on the wrong type.
                return VkBanRouterInfo(
                    ParcelableReader.readParcelable(BanInfo::class.java, serializer) as BanInfo,
                    ParcelableReader.readParcelable(VkAuthMetaInfo::class.java, serializer) as VkAuthMetaInfo
                )
            }

            override fun newArray(size: Int): Array<VkBanRouterInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Keep this order in step with CREATOR.createFromSerializer.
     */
    override fun serializeTo(s: Serializer) {
        s.writeParcelable(banInfo)
        s.writeParcelable(authMetaInfo)
    }

}
