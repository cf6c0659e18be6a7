/*
 * Screens an ad scope can target; their lowercased names become scope values.
 */
package ru.vk.store.feature.advertisement.api.domain

enum class AdScreen {
    INTERESTING,
    APPS,
    GAMES,
    MY,
    MY_UPDATES,
    SEARCH,
    SEARCH_SUGGESTS,
    SIMILAR,
    DIGITALGOOD_SHOWCASE,
    APP_DETAILS,
    OTHER
}
