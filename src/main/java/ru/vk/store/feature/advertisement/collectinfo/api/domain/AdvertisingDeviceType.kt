/*
 * Pairs each advertising device kind with the integer code used for the server.
 */
package ru.vk.store.feature.advertisement.collectinfo.api.domain

enum class AdvertisingDeviceType(val serverType: Int) {
    MOBILE(1),
    PC(2),
    TV(3),
    PHONE(4),
    TABLET(5),
    CONNECTED(6),
    SET_TOP_BOX(7),
    OOH(8),
}
