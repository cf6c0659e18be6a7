/*
 * Defines seven fixed label styles, each named by a colour.
 */
package ru.vk.store.feature.storeapp.label.api.domain

enum class StoreAppLabelStyle {
    BLUE,
    GREEN,
    ORANGE,
    ORANGE_FIRE,
    PURPLE,
    VIOLET,
    RASPBERRY_PINK,
}
