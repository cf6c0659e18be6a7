package ru.vk.store.feature.promo.api.domain

import remoteconfig.BaseRemoteConfig
import remoteconfig.RemoteConfigProvider

/**
 *   Удаленный конфиг для фичи промо
 */
public class PromoRemoteConfig(
    private val provider: RemoteConfigProvider
) : BaseRemoteConfig() {

    /**
     * Если true - то раннинлайн включен
     */
    public suspend fun isRunningLineEnabled(): Boolean {
        return provider.getBoolean(
            key = "featurePromoRunningLineEnabled",
            default = false,
            memoize = true
        )
    }

    /**
     * Если true - то промо диплинки внутри приложения включены
     */
    public suspend fun isInAppDeeplinkEnabled(): Boolean {
        return provider.getBoolean(
            key = "featurePromoInAppDeeplinkEnabled",
            default = false,
            memoize = true
        )
    }

    /**
     * The default "{}" is an empty JSON object, so parsing it yields no tracking URLs rather than
     * an error.
     */
    public suspend fun getTrackingUrls(): String {
        return provider.getString(
            key = "promoTrackingUrls",
            default = "{}",
            memoize = true
        )
    }

    /**
     * The default here is an empty string, which is not valid JSON, so callers must check for it
     * before parsing.
     */
    public suspend fun getModalPromoExperiment(): String {
        return provider.getString(
            key = "expModalPromo",
            default = "",
            memoize = true
        )
    }

}
