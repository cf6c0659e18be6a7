/*
 * Module-internal serializable navigation destination with no arguments, for the instruction
 * bottom sheet.
 */
package ru.vk.store.feature.permissions.installedapps.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
internal object PermissionInstructionBottomSheetDestination : Destination
