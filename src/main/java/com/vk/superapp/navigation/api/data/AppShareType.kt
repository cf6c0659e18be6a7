/*
 * Share targets, each carrying the lowercase string in its value property.
 */
package com.vk.superapp.navigation.api.data

enum class AppShareType(val value: String) {
    POST("post"),
    STORY("story"),
    MESSAGE("message"),
    QR("qr"),
    COPY_LINK("copy_link"),
    OTHER("other"),
    CREATE_CHAT("create_chat"),
    WALL("wall"),
}
