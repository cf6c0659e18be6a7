/*
 * Serializable navigation destination for an app's details, keyed by package name; the companion
 * builds a matching deep-link URI string.
 */
package ru.vk.store.feature.storeapp.details.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class AppDetailsDestination(
    val packageName: String,
    val navigationSource: AppDetailsNavigationSource = AppDetailsNavigationSource.DEFAULT,
) : AppNavigator {

    companion object {
        /**
         * Query parameter key used by buildUri.
         */
        const val NAVIGATION_SOURCE = "navigationSource"

        /**
         * Puts the package name in the path and the enum constant's name, such as LAUNCHER, in the
         * query, so renaming a constant changes the URI.
         */
        fun buildUri(packageName: String, navigationSource: AppDetailsNavigationSource): String =
            "appstore://apps.store.example/app/$packageName?$NAVIGATION_SOURCE=${navigationSource.name}"
    }
}
