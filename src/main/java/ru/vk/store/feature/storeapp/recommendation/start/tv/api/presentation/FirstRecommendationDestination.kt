/*
 * Argument-free serializable singleton used as a navigation destination through AppNavigator.
 */
package ru.vk.store.feature.storeapp.recommendation.start.tv.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable data object FirstRecommendationDestination : AppNavigator
