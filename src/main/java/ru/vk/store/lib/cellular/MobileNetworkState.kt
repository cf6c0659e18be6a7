/*
 * Connection states of mobile data, with UNKNOWN declared first.
 */
package ru.vk.store.lib.cellular

enum class MobileNetworkState {
    UNKNOWN,
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    SUSPENDED
}
