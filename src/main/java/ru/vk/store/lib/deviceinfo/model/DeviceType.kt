/*
 * Public device categories: television or mobile.
 */
package ru.vk.store.lib.deviceinfo.model

enum class DeviceType {
    TV, MOBILE
}
