/*
 * Serves both retargeting and conversion pixel calls arriving through the JS bridge, with
 * PixelDelegateFactory pairing each PixelType with its JsApiMethodType. sendPixel records the call
 * in analytics and validates it through the bridge. Then, inside ThreadUtils.post, it requires a
 * current app before dispatchPixel parses the JSON payload according to the pixel type. Any
 * throwable from dispatchPixel is reported back through the bridge as INVALID_PARAMS.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.core.extensions.optIntOrNull
import com.vk.core.extensions.optStringOrNull
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils

import org.json.JSONObject

internal class JsPixelDelegate(
    val bridge: JsBridge,
    val pixelType: PixelType,
    val apiMethodType: JsApiMethodType
) {
    enum class PixelType {
        RETARGETING,
        CONVERSION
    }

    fun sendPixel(pixel: String) {
        // Analytics is notified before validation, so rejected requests are counted as well.
        bridge.browserDelegate?.analytics()?.onMethodCalled(apiMethodType.methodName)
        if (!bridge.checkRequest(apiMethodType, pixel)) {
            return
        }
        ThreadUtils.post {
            // With no current app, the payload is never parsed and UNKNOWN_ERROR is sent instead.
            if (bridge.browserDelegate?.currentApp() == null) {
                bridge.sendError(apiMethodType, VkAppsErrors.Client.UNKNOWN_ERROR)
                return@post
            }
            try {
                dispatchPixel(pixel)
            } catch (e: Throwable) {
                bridge.sendError(apiMethodType, VkAppsErrors.Client.INVALID_PARAMS)
            }
        }
    }

    @Throws(Exception::class)
    private fun dispatchPixel(pixel: String) {
        val json = JSONObject(pixel)
        val pixelCode = json.getString("pixel_code")

        val browserDelegate = bridge.browserDelegate
        if (browserDelegate != null) {
            browserDelegate.appId()
            // Always fails here; the caller reports invalid params
            throw NullPointerException()
        }
        bridge.browserDelegate?.userId()

        when (pixelType) {
            PixelType.RETARGETING -> {
                // optString yields an empty string for a missing event instead of throwing.
                val event = json.optString("event")
                val targetGroupId = json.optIntOrNull("target_group_id")
                val priceListId = json.optIntOrNull("price_list_id")
                val productsEvent = json.optStringOrNull("products_event")
                val productsParams = json.optStringOrNull("products_params")
                androidx.compose.foundation.gestures.snapping.f.p()
                // Always fails here; the caller reports invalid params
                throw NullPointerException()
            }

            PixelType.CONVERSION -> {
                val conversionEvent = json.optStringOrNull("conversion_event")
                // Checking has first keeps an absent conversion_value as null, since getDouble
                // would throw on a missing key.
                val conversionValue =
                    if (json.has("conversion_value")) json.getDouble("conversion_value") else null
                androidx.compose.foundation.gestures.snapping.f.p()
                // Always fails here; the caller reports invalid params
                throw NullPointerException()
            }
        }
    }

    /**
     * createConversion pairs CONVERSION with CONVERSION_HIT, and createRetargeting pairs
     * RETARGETING with RETARGETING_PIXEL.
     */
    class PixelDelegateFactory() {
        companion object {
            fun createConversion(bridge: JsBridge): JsPixelDelegate {
                return JsPixelDelegate(
                    bridge = bridge,
                    pixelType = PixelType.CONVERSION,
                    apiMethodType = JsApiMethodType.CONVERSION_HIT
                )
            }

            fun createRetargeting(bridge: JsBridge): JsPixelDelegate {
                return JsPixelDelegate(
                    bridge = bridge,
                    pixelType = PixelType.RETARGETING,
                    apiMethodType = JsApiMethodType.RETARGETING_PIXEL
                )
            }
        }

    }
}
