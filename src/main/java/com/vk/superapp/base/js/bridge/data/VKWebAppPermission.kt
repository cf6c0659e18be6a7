/*
 * Enumerates web app permissions, each mapped to its string identifier.
 */
package com.vk.superapp.base.js.bridge.data

enum class VKWebAppPermission(val value: String) {

    LOCATION("location"),

    CAMERA("camera"),

    STORAGE("storage"),

    AUDIO("audio"),

    PUSH_NOTIFICATIONS("push_notifications");

    companion object
}
