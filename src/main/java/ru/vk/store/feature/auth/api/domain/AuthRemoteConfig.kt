package ru.vk.store.feature.auth.api.domain

import remoteconfig.BaseRemoteConfig
import remoteconfig.RemoteConfigProvider

/**
 *   Удаленный конфиг для фичи авторизации
 */
public class AuthRemoteConfig(
    private val provider: RemoteConfigProvider
) : BaseRemoteConfig() {

    /**
     * возвращает JSON список всех провайдеров авторизации
     */
    public suspend fun getSourcesJson(): String {
        // The default is a JSON array string, so callers parse the fallback the same way as a
        // remote value. It lists six providers.
        return provider.getString(
            key = "authSources",
            default = "[\"MAIL_RU\", \"SBER\", \"YANDEX\", \"TINKOFF\", \"ESIA\", \"ALFA\"]",
            memoize = true
        )
    }

    /**
     * когда true: полноэкранная авторизация включена
     */
    public suspend fun isFullScreenSuggestEnabled(): Boolean {
        return provider.getBoolean(
            key = "enableFullScreenAuth",
            default = false,
            memoize = true
        )
    }

    /**
     * когда true: авторизация по QR коду включена
     */
    public suspend fun isQrAuthEnabled(): Boolean {
        // Unlike the full-screen flag, this default is true, so QR auth is on unless config turns
        // it off.
        return provider.getBoolean(
            key = "featureAuthQr",
            default = true,
            memoize = true
        )
    }

}
