/*
 * Serializable auto-update setting; @Keep stops code shrinking from removing it.
 */
package ru.vk.store.feature.installedapp.update.api.domain

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class AutoUpdateType {
    WIFI,

    CELLULAR,
}
