package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class MobileOfficialAppsAdsStat {
    /**
     * receivedAds stays null unless per-ad details are passed. The counts are separate fields, so
     * receivedAmount is not checked against the list size.
     */
    data class TypeFeedSdkAdRequest(
            // Данные по запросу рекламы
            @SerializedName("sdk_ad_request_info")
            val sdkAdRequestInfo: TypeFeedSdkRequestInfo,
            // Время запроса рекламы
            @SerializedName("request_duration")
            val requestDuration: Long,
            // Число запрошенных объявлений
            @SerializedName("request_amount")
            val requestAmount: Int,
            // Число полученных объявлений
            @SerializedName("received_amount")
            val receivedAmount: Int,
            // Информация по полученным объявлениям
            @SerializedName("received_ads")
            val receivedAds: List<TypeFeedSdkAdInfo>? = null
    )

    /**
     * Unlike the request event, this one has no optional fields. Both values must be given to the
     * constructor.
     */
    data class TypeFeedSdkAdClick(
            // Данные по запросу рекламы
            @SerializedName("sdk_ad_request_info")
            val sdkAdRequestInfo: TypeFeedSdkRequestInfo,
            // Информация об объявлении
            @SerializedName("sdk_ad_info")
            val sdkAdInfo: TypeFeedSdkAdInfo
    )
}
