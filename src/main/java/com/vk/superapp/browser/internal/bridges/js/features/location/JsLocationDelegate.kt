/*
 * Answers a web app's request to check the location permission. The request gets a reply only if
 * the bridge allows the method and a context exists. The reply goes out through JsApiResponder
 * with a result of "granted" or "disabled", based on whether PermissionHelper reports the location
 * permission as held.
 */
package com.vk.superapp.browser.internal.bridges.js.features.location

import com.vk.permission.PermissionHelper
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.JsApiResponder
import com.vk.superapp.browser.internal.bridges.js.JsApiBridge
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

internal class JsLocationDelegate(val bridge: JsApiBridge) {

    companion object {
        @JvmField
        val LOCATION_APP_IDS = arrayOf(
            52535218L,
            51918563L,
            51903111L,
            52098153L,
            52103225L,
            52103226L,
            51940924L,
            7787814L,
            7058363L,
            7787819L,
            8061227L
        )
    }

    @Suppress("EnumNaming")
    enum class PermissionStatus(val value: String) {
        GRANTED("granted"),
        DISABLED("disabled"),
    }

    @Suppress("ReturnCount")
    fun checkLocationPermission(data: String?) {
        val methodType = JsApiMethodType.CHECK_LOCATION_PERMISSION
        if (!bridge.isMethodAllowed(methodType, data)) return
        val context = bridge.context
        // With no context the permission cannot be queried, so the caller gets an INACTIVE_SCREEN
        // error instead of a result.
        if (context == null) {
            JsApiResponder.sendError(bridge, methodType, VkAppsErrors.Client.INACTIVE_SCREEN)
            return
        }

        // A held permission maps to GRANTED; any other outcome maps to DISABLED, so a successful
        // reply carries only these two values.
        if (PermissionHelper.hasPermission(context, PermissionHelper.locationPermission)) {
            val response = JSONObject()
                .put("result", PermissionStatus.GRANTED.value)
            JsApiResponder.sendResult(bridge, methodType, response)
        } else {
            val response = JSONObject()
                .put("result", PermissionStatus.DISABLED.value)
            JsApiResponder.sendResult(bridge, methodType, response)
        }
    }
}
