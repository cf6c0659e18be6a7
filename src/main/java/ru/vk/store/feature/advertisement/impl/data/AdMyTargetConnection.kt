/*
 * Coarse connection kinds mapped to server names; cellular is sent as "MOBILE".
 */
package ru.vk.store.feature.advertisement.impl.data

internal enum class AdMyTargetConnection(val serverName: String) {
    WIFI("WIFI"),
    ETHERNET("ETHERNET"),
    CELLULAR("MOBILE"),
}
