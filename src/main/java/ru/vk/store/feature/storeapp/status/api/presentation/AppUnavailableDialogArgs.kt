/*
 * Wraps a single UnavailableReason as dialog arguments, made both kotlinx-serializable and
 * Parcelable (via @Parcelize) on top of BaseArgs.
 */
package ru.vk.store.feature.storeapp.status.api.presentation

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.vk.store.util.navigation.BaseArgs

@Serializable
@Parcelize
data class AppUnavailableDialogArgs(val unavailableReason: UnavailableReason) : BaseArgs()
