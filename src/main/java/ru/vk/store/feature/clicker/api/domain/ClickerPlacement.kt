/*
 * Serializable enum of seven placements; kotlinx.serialization encodes each by its constant name.
 */
package ru.vk.store.feature.clicker.api.domain

import kotlinx.serialization.Serializable

@Serializable
enum class ClickerPlacement {
    SEARCH,
    GAME_DETAILS,
    DIGITALGOOD,
    INTERESTING,
    POPULAR_GAMES,
    APPS,
    GAMES,
    ;

    companion object
}
