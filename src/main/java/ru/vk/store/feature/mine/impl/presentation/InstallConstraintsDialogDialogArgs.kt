/*
 * Two-string argument holder for the dialog; Parcelize makes it Parcelable, and Serializable lets
 * kotlinx.serialization encode it inside its destination.
 */
package ru.vk.store.feature.mine.impl.presentation

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.vk.store.util.navigation.BaseArgs

@Parcelize
@Serializable
public data class InstallConstraintsDialogDialogArgs(
        val packageName: String,
        val appName: String
) : BaseArgs()
