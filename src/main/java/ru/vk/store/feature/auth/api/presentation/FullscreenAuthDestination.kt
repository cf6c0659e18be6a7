/*
 * Serializable AppNavigator destination whose arguments all have defaults, so it can be built with
 * none.
 */
package ru.vk.store.feature.auth.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class FullscreenAuthDestination(
    val flow: String? = null,
    val packageName: String? = null,
    val qrAuth: Boolean = false,
    val key: String? = null,
) : AppNavigator {

    /**
     * Constants for flow; since flow is a plain String, other values are not rejected.
     */
    companion object {
        const val VENDOR_FLOW = "vendor_flow"
        const val SDK_FLOW = "sdk_flow"
    }
}
