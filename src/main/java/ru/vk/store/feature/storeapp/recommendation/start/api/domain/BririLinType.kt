/*
 * Two cases, FIRST and REPEATING, carried as the type of BririLinDestination.
 */
package ru.vk.store.feature.storeapp.recommendation.start.api.domain

enum class BririLinType {
    FIRST,
    REPEATING,
}
