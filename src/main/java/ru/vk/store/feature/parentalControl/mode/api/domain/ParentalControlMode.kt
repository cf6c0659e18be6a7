/*
 * Lists the four parental control modes, ending with NO_LIMIT.
 */
package ru.vk.store.feature.parentalControl.mode.api.domain

enum class ParentalControlMode {
    PRESCHOOLERS,
    PUPILS,
    TEENAGERS,
    NO_LIMIT,
}
