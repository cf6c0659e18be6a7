/*
 * Lists recommendation source kinds; each key string equals its constant's name.
 */
package ru.vk.store.feature.storeapp.recommendation.personal.api.presentation

@SuppressWarnings("EnumNaming")
enum class PersonalRecommendationSourceType(val key: String) {
    APP_DETAILS("APP_DETAILS"),
    SEARCH("SEARCH"),
    MY("MY"),
    ;
}
