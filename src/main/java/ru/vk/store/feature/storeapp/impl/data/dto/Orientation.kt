/*
 * Serializable enum with exactly two values, portrait and landscape.
 */
package ru.vk.store.feature.storeapp.impl.data.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
}
