/*
 * Five section placement priorities in declared order, from HIGHEST down to LOWEST.
 */
package ru.vk.store.feature.mine.impl.domain

public enum class SectionPositionPriority {
    HIGHEST,
    HIGH,
    MEDIUM,
    LOW,
    LOWEST,
}
