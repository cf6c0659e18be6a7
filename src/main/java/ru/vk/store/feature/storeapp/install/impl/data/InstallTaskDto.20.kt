package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable
import qx.e_2

@Serializable
internal sealed interface InstallTaskDto {

    val analyticId: String

    val firstInstall: Boolean

    val extraEventParams: Map<String, String>

    /**
     * Defaults let older encoded data decode: a task carrying only the deprecated
     * currentFingerprint gets it as a one-element currentFingerprints list, an empty list when it
     * is null, and version -1.
     */
    @Serializable
    data class PreApproveRequested(
        val appId: Long,
        @Deprecated("Use currentFingerprints")
        val currentFingerprint: String? = null,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val priority: Int,
        val appName: String,
        val appLabel: String,
        val labelLocale: String,
        val sessionId: Int,
        val version: Long = -1L,
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
    ) : InstallTaskDto

    /**
     * Unlike PreApproveRequested, no field here has a default, so every field must be present when
     * decoding.
     */
    @Serializable
    data class PreApproveShown(
        private val appId: Long,
        private val currentFingerprint: String?,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        private val priority: Int,
        private val appName: String,
        private val sessionId: Int,
        private val appLabel: String,
        private val labelLocale: String,
        private val version: Long,
        private val currentFingerprints: List<String>,
        private val ignoreInstallConstraints: Boolean,
        private val bypassNetworkRestriction: Boolean,
        val createdAt: e_2,
    ) : InstallTaskDto

}
