/*
 * Navigation destination without arguments; being a data object, it has one instance.
 */
package ru.vk.store.feature.settings.theme.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
data object ThemeSettingsDestination : Destination
