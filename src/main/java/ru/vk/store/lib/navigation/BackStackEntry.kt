package ru.vk.store.lib.navigation

import kotlinx.serialization.Serializable
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.serialization.NavKeySerializer

/**
 * navKey is written and read through NavKeySerializer instead of a default serializer.
 */
@Serializable
data class BackStackEntry(
    val id: String,
    @Serializable(with = NavKeySerializer::class)
    val navKey: NavKey
)
