/*
 * A serializable, stateless navigation destination object, so routes to it can be encoded.
 */
package ru.vk.store.feature.debug.panel.tv.presentation

import kotlinx.serialization.Serializable

import navigation.Destination

@Serializable
data object DebugPanelDestination : Destination
