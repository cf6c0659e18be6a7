/*
 * Chooses whether an action URL affects only the ad banner's action button or every action button.
 */
package ru.vk.store.feature.advertisement.impl.domain

enum class AdActionUrlImpact {
    AD_BANNER_ACTION_BUTTON,
    ALL_ACTION_BUTTONS,
}
