/*
 * Declares a serializable screen destination with no arguments, as a singleton.
 */
package ru.vk.store.feature.storeapp.review.my.list.api.presentation

import kotlinx.serialization.Serializable
import navigation.ScreenDestination

@Serializable
object MyAppReviewsDestination : ScreenDestination
