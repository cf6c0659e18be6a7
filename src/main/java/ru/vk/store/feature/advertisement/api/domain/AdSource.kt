/*
 * Names the ad sources an AdSlot can carry, plus UNKNOWN.
 */
package ru.vk.store.feature.advertisement.api.domain

public enum class AdSource {
    MY_TARGET,
    SSP,
    VK_ADS,
    UNKNOWN
}
