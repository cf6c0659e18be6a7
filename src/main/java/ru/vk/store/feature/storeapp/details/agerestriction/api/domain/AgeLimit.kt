/*
 * Enumerates age-rating tiers in ascending order, from zero-plus to eighteen-plus.
 */
package ru.vk.store.feature.storeapp.details.agerestriction.api.domain

enum class AgeLimit {
    AGE_0_PLUS,
    AGE_6_PLUS,
    AGE_12_PLUS,
    AGE_16_PLUS,
    AGE_18_PLUS,
}
