/*
 * Serializable entry that identifies one app only by its package name.
 */
package ru.vk.store.feature.storeapp.wishlist.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class WishlistAppDto(
    val packageName: String
)
