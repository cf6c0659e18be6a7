/*
 * Carries a list of screenshot strings and the index of the one to open first, as parcelable,
 * serializable navigation arguments.
 */
package ru.vk.store.feature.storeapp.details.tv.impl.presentation.gallery

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import ru.vk.store.util.navigation.BaseArgs

@Parcelize
@Serializable
internal data class GalleryArgs(
    val openedScreenshotIndex: Int,
    val screenshots: List<String>
) : BaseArgs()
