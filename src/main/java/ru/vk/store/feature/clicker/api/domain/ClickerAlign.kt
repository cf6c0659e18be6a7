package ru.vk.store.feature.clicker.api.domain

import kotlinx.serialization.Serializable

/**
 * Horizontal alignment.
 *
 * - [START] — aligned to the start edge
 * - [CENTER] — centered horizontally
 * - [END] — aligned to the end edge
 */
@Serializable
enum class ClickerAlign {
    /**
     * Serialized by entry name, so renaming an entry changes the encoded value.
     */
    START,
    CENTER,
    END,
    ;

    companion object
}
