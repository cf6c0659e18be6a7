/*
 * Finer connection types mapped to server names; 4G is sent as "LTE".
 */
package ru.vk.store.feature.advertisement.impl.data

internal enum class AdMyTargetConnectionType(val serverName: String) {
    WIFI("WIFI"),
    ETHERNET("ETHERNET"),
    C2G("2G"),
    C3G("3G"),
    C4G("LTE"),
    C5G("5G"),
}
