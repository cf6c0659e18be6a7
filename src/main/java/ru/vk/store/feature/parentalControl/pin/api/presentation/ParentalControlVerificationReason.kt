/*
 * Enumerates three reasons a parental control PIN check may be requested.
 */
package ru.vk.store.feature.parentalControl.pin.api.presentation

enum class ParentalControlVerificationReason {

    MANAGEMENT,

    PAYMENT,

    APP_DETAILS,
}
