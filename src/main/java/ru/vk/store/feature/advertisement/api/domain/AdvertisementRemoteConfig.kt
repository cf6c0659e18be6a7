/*
 * Reads advertising settings through an InstallerApi provider, one suspend getter per setting.
 * Each getter passes three things to a provider method chosen by the getter's return type: one key
 * string from the private companion, a literal of that return type, and true. Int goes through
 * setVersionCode, Long through setTimestamp, List<String> through reportInstallConstraints, String
 * through setDeepLink and Boolean through setAutoUpdateEnabled. The class keeps no state besides
 * the provider, so every call goes back to it.
 */
package ru.vk.store.feature.advertisement.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

/**
 * The provider is the only dependency, and internal limits construction to code in this module.
 */
internal class AdvertisementRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {

    /**
     * 30 is the literal paired with the auto-refresh key; no unit is set here.
     */
    suspend fun getAutoRefreshPeriod(): Int = provider.setVersionCode(KEY_FEATURE_ADVERTISEMENT_AUTO_REFRESH_PERIOD, 30, true)

    suspend fun getUpdateByResumeTimeout(): Long = provider.setTimestamp(KEY_ADVERTISEMENT_UPDATE_BY_RESUME_TIMEOUT, 0L, true)

    /**
     * The list getters also pass "," as a final argument, after the key, the list literal and
     * true.
     */
    suspend fun getNonRetryableErrors(): List<String> = provider.reportInstallConstraints(KEY_ADVERTISING_NON_RETRYABLE_ERRORS, emptyList(), true, ",")

    suspend fun getAdminAdExceptionsScreens(): List<String> = provider.reportInstallConstraints(KEY_FEATURE_ADMIN_AD_EXCEPTIONS_SCREENS, emptyList(), true, ",")

    suspend fun getPreloadRetryCount(): Int = provider.setVersionCode(KEY_FEATURE_ADVERTISEMENT_PRELOAD_RETRY_COUNT, 5, true)

    suspend fun getPreloadRetryDelay(): Long = provider.setTimestamp(KEY_FEATURE_ADVERTISEMENT_PRELOAD_RETRY_DELAY, 1L, true)

    /**
     * Unlike the other list getters, this one pairs its key with a two-entry list of domain names
     * rather than an empty list.
     */
    suspend fun getQuaralioAdCdnDomains(): List<String> = provider.reportInstallConstraints(KEY_TECH_QUARALIO_AD_CDN_DOMAINS, listOf("r.mradx.net", "avatars.mds.yandex.net"), true, ",")

    /**
     * The String getters return raw text and leave parsing to callers; structured settings carry
     * JSON-shaped literals, such as "{}" here.
     */
    suspend fun getExperimentLabelsConfig(): String = provider.setDeepLink(KEY_ADVERTISEMENT_EXPERIMENT_LABELS_CONFIG, "{}", true)

    suspend fun getSspExperiment(): String = provider.setDeepLink(KEY_FEATURE_AD_SSP_EXPERIMENT, "", true)

    /**
     * Of the ten Boolean flags, five are paired with true (preload, force-plain style, admin ads,
     * multi-slot request, redesign) and five with false.
     */
    suspend fun isAdForceFirstPositionEnabled(): Boolean = provider.setAutoUpdateEnabled(KEY_FEATURE_SEARCH_AD_FORCE_FIRST_POSITION_ENABLED, false, true)

    suspend fun isReloadByRefreshEnabled(): Boolean = provider.setAutoUpdateEnabled(KEY_FEATURE_ADVERTISEMENT_RELOAD_BY_REFRESH_ENABLED, false, true)

    suspend fun isPreloadEnabled(): Boolean = provider.setAutoUpdateEnabled(KEY_FEATURE_ADVERTISEMENT_PRELOAD_ENABLED, true, true)

    suspend fun isUseForcePlainAsAdStyleEnabled(): Boolean = provider.setAutoUpdateEnabled(KEY_FEATURE_ADVERTISEMENT_USE_FORCE_PLAIN_AS_AD_STYLE, true, true)

    suspend fun isAdminAdEnabled(): Boolean = provider.setAutoUpdateEnabled(ADVERTISEMENT_ADMIN_ENABLED, true, true)

    suspend fun isMultiSlotRequestEnabled(): Boolean = provider.setAutoUpdateEnabled(KEY_FEATURE_ADVERTISEMENT_MULTI_SLOT_REQUEST_ENABLED, true, true)

    suspend fun isMultiSlotConfigEnabled(): Boolean = provider.setAutoUpdateEnabled(KEY_FEATURE_ADVERTISEMENT_MULTI_SLOT_CONFIG_ENABLED, false, true)

    suspend fun getAdvExps(): String = provider.setDeepLink(KEY_ADVEXPS, "", true)

    /**
     * The literal is a JSON object with enabled and fallbackInWholeApp set to true and
     * fallbackRequired set to false.
     */
    suspend fun getReengagementAdConfig(): String = provider.setDeepLink(KEY_FEATURE_ADVERTISEMENT_REENGAGEMENT_AD_CONFIG, "{\"enabled\": true, \"fallbackRequired\": false, \"fallbackInWholeApp\": true }", true)

    /**
     * The literal is a JSON object with deduplicateEnabled set to true and selectedSlotIds as an
     * empty array.
     */
    suspend fun getRefreshMultiSlotConfig(): String = provider.setDeepLink(KEY_FEATURE_ADVERTISEMENT_REFRESH_MULTI_SLOT_CONFIG, "{\"requestMode\": \"\", \"deduplicateEnabled\": true, \"selectedSlotIds\": [] }", true)

    suspend fun isRedesignEnabled(): Boolean = provider.setAutoUpdateEnabled(FEATURE_ADVERTISEMENT_REDESIGN_ENABLED, true, true)

    suspend fun isLabelsEnabled(): Boolean = provider.setAutoUpdateEnabled(FEATURE_ADVERTISEMENT_LABELS_ENABLED, false, true)

    suspend fun isCompactEnabled(): Boolean = provider.setAutoUpdateEnabled(FEATURE_ADVERTISEMENT_COMPACT_ENABLED, false, true)

    /**
     * Holds the stored key strings read by the getters above. Changing a string points its getter
     * at a different setting, so change a value only together with the key it must match.
     */
    private companion object {
        const val KEY_FEATURE_ADVERTISEMENT_AUTO_REFRESH_PERIOD = "featureAdvertisementAutoRefreshPeriod"
        // The constant name says Update but its string says Refresh, so look this setting up by
        // the string.
        const val KEY_ADVERTISEMENT_UPDATE_BY_RESUME_TIMEOUT = "featureAdvertisementRefreshByResumeTimeout"
        const val KEY_ADVERTISING_NON_RETRYABLE_ERRORS = "advertisingNonRetryableErrors"
        const val KEY_FEATURE_ADMIN_AD_EXCEPTIONS_SCREENS = "featureAdminAdExceptionsScreens"
        const val ADVERTISEMENT_ADMIN_ENABLED = "featureAdvertisementAdminEnabled"
        const val KEY_FEATURE_ADVERTISEMENT_USE_FORCE_PLAIN_AS_AD_STYLE = "featureAdvertisementUseForcePlainAsAdStyle"
        const val KEY_FEATURE_ADVERTISEMENT_RELOAD_BY_REFRESH_ENABLED = "featureAdvertisementReloadByRefreshEnabled"
        const val KEY_FEATURE_ADVERTISEMENT_PRELOAD_RETRY_COUNT = "featureAdvertisementPreloadRetryCount"
        const val KEY_FEATURE_ADVERTISEMENT_PRELOAD_RETRY_DELAY = "featureAdvertisementPreloadRetryDelay"
        const val KEY_TECH_QUARALIO_AD_CDN_DOMAINS = "techQuaralioAdCdnDomains"
        const val KEY_ADVERTISEMENT_EXPERIMENT_LABELS_CONFIG = "advertisementExperimentLabelsConfig"
        const val KEY_FEATURE_AD_SSP_EXPERIMENT = "featureAdSSPExperiment"
        const val KEY_FEATURE_SEARCH_AD_FORCE_FIRST_POSITION_ENABLED = "featureSearchAdForceFirstPositionEnabled"
        const val KEY_FEATURE_ADVERTISEMENT_PRELOAD_ENABLED = "featureAdvertisementPreloadEnabled"
        const val KEY_FEATURE_ADVERTISEMENT_MULTI_SLOT_REQUEST_ENABLED = "featureAdvertisementMultiSlotRequestEnabled"
        const val KEY_ADVEXPS = "advExps"
        const val KEY_FEATURE_ADVERTISEMENT_MULTI_SLOT_CONFIG_ENABLED = "featureAdvertisementMultiSlotConfigEnabled"
        const val KEY_FEATURE_ADVERTISEMENT_REENGAGEMENT_AD_CONFIG = "featureAdvertisementReengagementAdConfig"
        const val KEY_FEATURE_ADVERTISEMENT_REFRESH_MULTI_SLOT_CONFIG = "featureAdvertisementRefreshMultiSlotConfig"
        const val FEATURE_ADVERTISEMENT_REDESIGN_ENABLED = "featureAdvertisementRedesignEnabled"
        const val FEATURE_ADVERTISEMENT_LABELS_ENABLED = "featureAdvertisementLabelsEnabled"
        const val FEATURE_ADVERTISEMENT_COMPACT_ENABLED = "featureAdvertisementCompactEnabled"
    }
}
