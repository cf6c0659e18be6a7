/*
 * Lists the origins that NativeCleanUpArgs can carry; renaming a constant breaks restoring parcels
 * written by name.
 */
package ru.vk.store.feature.cloud.nativecleanup.api.presentation

enum class NavigationSource {
    USER_PROFILE,
    APP_INSTALLATION,
    UNDEFINED
}
