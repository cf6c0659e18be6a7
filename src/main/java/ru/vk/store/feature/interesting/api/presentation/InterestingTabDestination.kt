/*
 * Serializable argument-free singleton implementing AppNavigator; toString returns a fixed name.
 */
package ru.vk.store.feature.interesting.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data object InterestingTabDestination : AppNavigator {

    override fun toString(): String = "InterestingTabDestination"
}
