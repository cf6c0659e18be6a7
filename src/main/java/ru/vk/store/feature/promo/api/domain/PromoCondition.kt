/*
 * Four condition modes as enum constants: ANY, EACH, NOT_ANY, NOT_EACH.
 */
package ru.vk.store.feature.promo.api.domain

public enum class PromoCondition {
    ANY, EACH, NOT_ANY, NOT_EACH
}
