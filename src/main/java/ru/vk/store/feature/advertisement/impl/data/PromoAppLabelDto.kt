/*
 * Carries a promo label for an app, decoded from JSON and parcelable for Android bundles.
 */
package ru.vk.store.feature.advertisement.impl.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.label.api.domain.StoreAppLabelStyle

/**
 * Description and iconUrl may be missing and then default to null; color is required and decodes
 * into StoreAppLabelStyle.
 */
@Parcelize
@Serializable
data class PromoAppLabelDto(
    val id: Long,
    val name: String,
    val description: String? = null,
    val color: StoreAppLabelStyle,
    val iconUrl: String? = null,
) : Parcelable
