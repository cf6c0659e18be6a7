/*
 * Bundles a package name, query id and recommendation source as navigation arguments.
 */
package ru.vk.store.feature.storeapp.recommendation.personal.api.presentation

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.vk.store.util.navigation.BaseArgs

/**
 * Both annotations let these args be serialized or parcelled.
 */
@Serializable
@Parcelize
data class PersonalRecommendationArgs(
    val startedPackageName: String,
    val queryId: String,
    val source: PersonalRecommendationSource
) : BaseArgs()
