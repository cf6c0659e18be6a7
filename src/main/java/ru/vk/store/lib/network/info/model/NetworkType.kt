/*
 * Enumerates three kinds of network connection: ethernet, Wi-Fi and cellular.
 */
package ru.vk.store.lib.network.info.model

enum class NetworkType {
    ETHERNET,
    WIFI,
    CELLULAR,
}
