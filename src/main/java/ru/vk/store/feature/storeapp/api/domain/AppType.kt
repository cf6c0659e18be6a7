/*
 * Serializable enum with two app types, MAIN and GAMES, encoded by constant name.
 */
package ru.vk.store.feature.storeapp.api.domain

import kotlinx.serialization.Serializable

@Serializable
enum class AppType {

    MAIN,
    GAMES,
}
