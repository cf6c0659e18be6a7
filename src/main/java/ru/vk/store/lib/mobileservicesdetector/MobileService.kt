/*
 * Enumerates two mobile service kinds, GMS and HMS, carrying no extra data.
 */
package ru.vk.store.lib.mobileservicesdetector

enum class MobileService {
    GMS,
    HMS
}
