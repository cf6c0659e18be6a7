/*
 * Four promo screen kinds: interesting, apps, games and kiosk.
 */
package ru.vk.store.feature.promo.api.domain

enum class PromoScreenType {
    INTERESTING,
    APPS,
    GAMES,
    KIOSK
}
