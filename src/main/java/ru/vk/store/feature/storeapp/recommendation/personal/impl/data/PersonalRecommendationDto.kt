/*
 * Module-internal serializable list of recommended apps, where qid may be absent from input and
 * then takes its default.
 */
package ru.vk.store.feature.storeapp.recommendation.personal.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class PersonalRecommendationDto(
    val content: List<PersonalRecommendationAppDto>,
    val qid: String = ""
)
