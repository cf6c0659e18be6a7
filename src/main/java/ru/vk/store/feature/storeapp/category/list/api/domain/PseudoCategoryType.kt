/*
 * Type tag for pseudo categories, whose only value is UNKNOWN.
 */
package ru.vk.store.feature.storeapp.category.list.api.domain

public enum class PseudoCategoryType { UNKNOWN }
