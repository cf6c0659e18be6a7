/*
 * Sends install-flow analytics through the injected reporter, and OpenSource pairs each opening
 * source with the string value it carries.
 */
package ru.vk.store.feature.install.dialogs.impl.presentation

import analytics.events.AnalyticsReporter

internal class InstallingAnalyticEventsSender(
    internal val analytics: AnalyticsReporter
) {

    enum class OpenSource(val value: String) {
        INSTALL_SNACKBAR("install_snackbar"),
        AUTORUN("autorun"),
    }

    fun sendUserApproveEvent(
        packageName: String,
        isInstall: Boolean,
        transactionId: String,
        isPreApprove: Boolean
    ) {
        // The flag picks the event prefix, so an install reports
        // appInstall.installation.requestUserApprove and an update reports
        // appUpdate.installation.requestUserApprove, with isPreApprove choosing the approve_type
        // value.
        val eventName = if (isInstall) "appInstall" else "appUpdate"
        analytics.reportEvent(
            event = "$eventName.installation.requestUserApprove",
            data = mapOf(
                "app_id" to packageName,
                "transaction_id" to transactionId,
                "approve_type" to if (isPreApprove) "pre_approve" else "post_approve"
            )
        )
    }
}
