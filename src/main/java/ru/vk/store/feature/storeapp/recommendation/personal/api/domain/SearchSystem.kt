/*
 * Lists two search system options, MAIL_RU_SEARCH and RECOMMENDER, as enum constants.
 */
package ru.vk.store.feature.storeapp.recommendation.personal.api.domain

public enum class SearchSystem {
    MAIL_RU_SEARCH,
    RECOMMENDER
}
