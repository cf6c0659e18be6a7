/*
 * Categories for grouping features, each with a human-readable Russian title.
 */
package ru.vk.store.lib.featuretoggle

public enum class FeatureGroup(public val title: String) {
    DEBUG("Тестирование/отладка"),
    PUSH("Настройка серверных пушей")
}
