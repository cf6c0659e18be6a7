/*
 * Navigation destination carrying a started package name, query id and source as serializable
 * arguments.
 */
package ru.vk.store.feature.storeapp.recommendation.personal.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

/**
 * The generated serializer requires PersonalRecommendationSource to be serializable as well.
 */
@Serializable
public data class PersonalRecommendationDestination(
    val startedPackageName: String,
    val queryId: String,
    val source: PersonalRecommendationSource,
) : Destination
