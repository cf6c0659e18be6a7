/*
 * Navigation destination with no arguments, declared as one serializable object without state.
 */
package ru.vk.store.feature.storeapp.event.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
public object StoreAppEventAppsDestination : Destination
