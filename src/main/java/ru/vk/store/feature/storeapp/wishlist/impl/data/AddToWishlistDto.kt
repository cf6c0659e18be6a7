/*
 * Serializable single-field wrapper holding one package name string.
 */
package ru.vk.store.feature.storeapp.wishlist.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class AddToWishlistDto(
    val packageName: String
)
