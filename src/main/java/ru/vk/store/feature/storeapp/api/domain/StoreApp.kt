/*
 * Holds one store application's catalogue record as an immutable, kotlinx-serializable value:
 * identifiers, display text, media, labels and events, plus required type, cost, availability and
 * file size.
 */
package ru.vk.store.feature.storeapp.api.domain

import app.storeapp.AppAvailability
import app.storeapp.AppCost
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.label.api.domain.StoreAppLabelId
import ru.vk.store.lib.primitive.app.AppRating
import ru.vk.store.lib.primitive.common.Url
import ru.vk.store.lib.primitive.screenshot.Screenshot

@Serializable
public data class StoreApp(
    val appId: Long,
    val packageName: String,
    val name: String,
    val shortDescription: String,
    val iconUrl: Url,
    @Contextual
    val banner: Url?,
    val labelIds: List<StoreAppLabelId> = emptyList(),
    val eventIds: List<StoreAppEventId> = emptyList(),
    val screenshots: List<Screenshot> = emptyList(),
    val vkVideo: VkVideo? = null,
    val appType: AppType,
    val rating: AppRating? = null,
    val cost: AppCost,
    val minSdkVersion: Int? = null,
    @Deprecated("Do not use")
    val signatures: List<String> = emptyList(),
    val categories: List<String> = emptyList(),
    val version: AppAvailability,
    val fileSize: Long,
)
