/*
 * Serializable sealed set of two destinations: argument-free Manual, and Force, which carries an
 * update version code.
 */
package ru.vk.store.feature.rustore.update.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
sealed interface UpdateRuStoreDestination : AppNavigator {

    @Serializable
    data object Manual : UpdateRuStoreDestination

    @Serializable
    data class Force(
        val updateVersionCode: Long,
    ) : UpdateRuStoreDestination
}
