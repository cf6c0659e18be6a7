/*
 * Reads promo feature flags and strings from the injected InstallerApi, one key per suspend
 * method, keeping no state beyond that provider.
 */
package ru.vk.store.feature.promo.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

/**
 *   Удаленный конфиг для фичи промо
 */
public class PromoRemoteConfig(
    private val provider: InstallerApi
) : BaseRemoteConfig() {

    /**
     * Если true - то раннинлайн включен
     */
    public suspend fun isRunningLineEnabled(): Boolean {
        // Arguments are positional: the key, the fallback value, then true; every method here
        // passes them in this order.
        return provider.getBoolean(
            "featurePromoRunningLineEnabled",
            false,
            true
        )
    }

    /**
     * Если true - то промо диплинки внутри приложения включены
     */
    public suspend fun isInAppDeeplinkEnabled(): Boolean {
        return provider.getBoolean(
            "featurePromoInAppDeeplinkEnabled",
            false,
            true
        )
    }

    public suspend fun getTrackingUrls(): String {
        // The fallback is the text of an empty JSON object.
        return provider.getString(
            "promoTrackingUrls",
            "{}",
            true
        )
    }

    public suspend fun getModalPromoExperiment(): String {
        // Unlike the tracking URLs, the fallback here is an empty string.
        return provider.getString(
            "expModalPromo",
            "",
            true
        )
    }

}
