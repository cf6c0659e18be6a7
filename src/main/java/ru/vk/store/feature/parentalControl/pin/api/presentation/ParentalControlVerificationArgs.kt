/*
 * Holds a verification reason and a screen result key as navigation arguments extending BaseArgs.
 */
package ru.vk.store.feature.parentalControl.pin.api.presentation

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.vk.store.util.navigation.BaseArgs

/**
 * Both annotations need ParentalControlVerificationReason to be parcelable and serializable as
 * well.
 */
@Parcelize
@Serializable
data class ParentalControlVerificationArgs(
    val parentalControlVerificationReason: ParentalControlVerificationReason,
    val screenResultKey: String
) : BaseArgs()
