/*
 * The two ways search input can arrive: manual entry or voice.
 */
package ru.vk.store.feature.storeapp.search.tv.impl.presentation

enum class InputType {
    MANUAL,
    VOICE,
}
