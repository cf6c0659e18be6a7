/*
 * Defines the navigation targets of the auto-update feature as a sealed, serializable set, so
 * every destination is known at compile time and can be encoded for navigation. Four destinations
 * are argument-free objects, while PermissionsDialog carries two Int values and a permission type
 * string.
 */
package ru.vk.store.feature.installedapp.update.mobile.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

sealed interface AutoUpdateDestination : AppNavigator {

    @Serializable
    data object Root : AutoUpdateDestination

    @Serializable
    data object Onboarding : AutoUpdateDestination

    @Serializable
    data object NotificationsSettings : AutoUpdateDestination

    @Serializable
    data object DisableSurveyDialog : AutoUpdateDestination

    @Serializable
    data class PermissionsDialog(
        val titleRes: Int,
        val descriptionRes: Int,
        val permissionType: String,
    ) : AutoUpdateDestination
}
