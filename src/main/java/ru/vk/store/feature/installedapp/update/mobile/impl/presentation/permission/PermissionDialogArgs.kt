/*
 * Navigation arguments for a permission dialog: string resource ids for its title and description
 * and the permission it concerns.
 */
package ru.vk.store.feature.installedapp.update.mobile.impl.presentation.permission

import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.vk.store.util.navigation.BaseArgs

@Serializable
@Parcelize
data class PermissionDialogArgs(
    @StringRes
    val titleRes: Int,
    @StringRes
    val descriptionRes: Int,
    val permissionType: PermissionType,
) : BaseArgs()
