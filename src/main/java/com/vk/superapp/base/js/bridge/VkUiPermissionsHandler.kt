/*
 * Lists mini-app permission kinds, each carrying its wire string value.
 */
package com.vk.superapp.base.js.bridge

interface VkUiPermissionsHandler {

    enum class Permissions(val value: String) {
        GEO("geo_data"),
        PHONE("phone_number"),
        EMAIL("email"),
        MICROPHONE("microphone")
    }
}
