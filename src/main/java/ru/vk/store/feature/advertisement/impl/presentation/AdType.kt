/*
 * Each constant carries its string in adType, which differs from the constant name for RESIDUAL.
 */
package ru.vk.store.feature.advertisement.impl.presentation

enum class AdType(val adType: String) {
    NORMAL("normal"),
    RESIDUAL("residual_traffic"),
}
