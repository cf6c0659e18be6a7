/*
 * Arguments naming a category and its app type for category content navigation, made both
 * Parcelable and kotlinx-serializable so one instance can pass through Android bundles or
 * serialized form.
 */
package ru.vk.store.feature.storeapp.category.content.api.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.util.navigation.BaseArgs

@Parcelize
@Serializable
data class CategoryContentArgs(
    val categoryName: String,
    val category: String,
    val appType: AppType
) : BaseArgs(), Parcelable
