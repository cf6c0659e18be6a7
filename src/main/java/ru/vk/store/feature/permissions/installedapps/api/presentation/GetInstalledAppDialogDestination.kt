/*
 * Serializable navigation destination object for the installed-apps dialog, with no arguments.
 */
package ru.vk.store.feature.permissions.installedapps.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
public object GetInstalledAppDialogDestination : Destination
