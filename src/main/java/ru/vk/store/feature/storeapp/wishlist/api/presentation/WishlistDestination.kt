package ru.vk.store.feature.storeapp.wishlist.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

/**
 * Destination для вишлиста.
 */
@Serializable
data object WishlistDestination : Destination
