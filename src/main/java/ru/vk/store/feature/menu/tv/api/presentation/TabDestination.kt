/*
 * Closed set of serializable singleton tab destinations sharing the AppNavigator type, so a when
 * over TabDestination can be exhaustive.
 */
package ru.vk.store.feature.menu.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

sealed interface TabDestination : AppNavigator {

    @Serializable
    data object DebugPanel : TabDestination

    @Serializable
    data object Showcase : TabDestination

    @Serializable
    data object Settings : TabDestination

    @Serializable
    data object Search : TabDestination

    companion object {
        /**
         * Fixes the tab order, DebugPanel first and Search last; a new object stays out unless
         * added here.
         */
        val tabs: List<TabDestination> = listOf(DebugPanel, Showcase, Settings, Search)
    }
}
