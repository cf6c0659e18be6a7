/*
 * Groups two serializable AppNavigator routes, Root and LogoutDialog, under one sealed type for
 * exhaustive matching.
 */
package ru.vk.store.feature.user.profile.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

sealed class UserProfileDestination {
    @Serializable
    data object Root : UserProfileDestination(), AppNavigator

    @Serializable
    data object LogoutDialog : UserProfileDestination(), AppNavigator
}
