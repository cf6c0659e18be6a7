package ru.vk.store.feature.permissions.installedapps.api.presentation

import kotlinx.serialization.Serializable
import zt0.Destination

/**
 * The object takes no arguments, so every navigation to it serializes identically.
 */
@Serializable
public object GetInstalledAppDialogDestination : Destination
