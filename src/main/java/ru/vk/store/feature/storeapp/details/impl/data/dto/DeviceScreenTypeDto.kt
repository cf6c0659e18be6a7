/*
 * Serializable screenshot kinds, plain or tablet; @Keep keeps the enum through code shrinking.
 */
package ru.vk.store.feature.storeapp.details.impl.data.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class DeviceScreenTypeDto {
    SCREENSHOT,

    TABLET_SCREENSHOT,
}
