/*
 * A serializable navigation target for an SEO tag, carrying its id and name.
 */
package ru.vk.store.feature.storeapp.seotag.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
data class SeoTagDestination(val seoTagId: Long, val seoTagName: String) : AppNavigator
