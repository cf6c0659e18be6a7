/*
 * Connection kinds, each mapped to a distinct integer serverId from 0 to 7.
 */
package ru.vk.store.feature.advertisement.impl.data

enum class AdSSPConnectionType(val serverId: Int) {
    UNKNOWN(0),
    ETHERNET(1),
    WIFI(2),
    CELLULAR(3),

    C2G(4),
    C3G(5),
    C4G(6),
    C5G(7),
}
