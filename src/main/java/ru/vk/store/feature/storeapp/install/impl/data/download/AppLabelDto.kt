/*
 * Pairs an app label string with its locale as a serializable holder.
 */
package ru.vk.store.feature.storeapp.install.impl.data.download

import kotlinx.serialization.Serializable

@Serializable
class AppLabelDto(
    val label: String,
    val locale: String,
)
