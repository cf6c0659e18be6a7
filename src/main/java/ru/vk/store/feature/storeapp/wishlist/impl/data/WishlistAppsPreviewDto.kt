/*
 * Serializable app list plus an appsCount that nothing here ties to the list's size.
 */
package ru.vk.store.feature.storeapp.wishlist.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class WishlistAppsPreviewDto(
    val apps: List<WishlistAppDto>,
    val appsCount: Int
)
