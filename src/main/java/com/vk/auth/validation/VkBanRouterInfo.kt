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
        val CREATOR: Serializer.d_2<VkBanRouterInfo> = object : Serializer.d_2<VkBanRouterInfo>() {
            override fun a(serializer: Serializer): VkBanRouterInfo {
                // Reads banInfo, then authMetaInfo, the order s() writes them. Swapping either
                // side makes the casts fail on the wrong type.
                return VkBanRouterInfo(
                    ParcelableReader.read(BanInfo::class.java, serializer) as BanInfo,
                    ParcelableReader.read(VkAuthMetaInfo::class.java, serializer) as VkAuthMetaInfo
                )
            }

            override fun newArray(size: Int): Array<VkBanRouterInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Keep this order in step with CREATOR.a.
     */
    override fun s(s: Serializer) {
        s.u(banInfo)
        s.u(authMetaInfo)
    }

}
