/*
 * Connection types, each tied to a fixed integer serverId running from 0 through 7 in declaration
 * order.
 */
package ru.vk.store.feature.advertisement.postview.impl.data

enum class AdConnectionType(val serverId: Int) {
    UNKNOWN(0),
    ETHERNET(1),
    WIFI(2),
    CELLULAR(3),
    C2G(4),
    C3G(5),
    C4G(6),
    C5G(7),
}
