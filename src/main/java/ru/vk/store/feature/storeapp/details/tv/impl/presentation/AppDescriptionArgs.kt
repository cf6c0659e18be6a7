/*
 * Holds an app's name, developer and description as navigation arguments that can be both
 * parcelled and serialized.
 */
package ru.vk.store.feature.storeapp.details.tv.impl.presentation

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import ru.vk.store.util.navigation.BaseArgs

@Parcelize
@Serializable
internal data class AppDescriptionArgs(
    val appName: String,
    val developer: String,
    val description: String
) : BaseArgs()
