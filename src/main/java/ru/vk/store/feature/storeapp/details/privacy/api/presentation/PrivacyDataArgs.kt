/*
 * Holds the privacy data categories to pass as navigation arguments, built on BaseArgs.
 */
package ru.vk.store.feature.storeapp.details.privacy.api.presentation

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.details.privacy.api.domain.PrivacyDataCategory
import ru.vk.store.util.navigation.BaseArgs

/**
 * Parcelize lets these args go into a Bundle, and Serializable lets kotlinx.serialization encode
 * them.
 */
@Parcelize
@Serializable
data class PrivacyDataArgs(
    val privacyDataCategories: List<PrivacyDataCategory>
) : BaseArgs()
