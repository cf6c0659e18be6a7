/*
 * Exposes a remote-config flag for coupon generation tied to app download, read as a suspending
 * boolean lookup through the injected InstallerApi provider.
 */
package ru.vk.store.feature.payments.coupon.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class PaymentsCouponRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {

    /**
     * Флаг включения генерации купона с выкачкой приложения.
     */
    suspend fun isGenerationWithAppDownloadEnabled(): Boolean = provider.getBoolean(
        "featurePaymentsCouponGenerationWithAppDownloadEnabled",
        false,
        true,
    )
}
