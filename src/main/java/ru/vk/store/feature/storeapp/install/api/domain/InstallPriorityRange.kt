/*
 * Two non-overlapping install priority bands that both exclude zero; 500 lies between them and
 * belongs to neither.
 */
package ru.vk.store.feature.storeapp.install.api.domain

/** Диапазоны приоритетов для установки */
public enum class InstallPriorityRange(
    public val minPriority: Long,
    public val maxPriority: Long,
) {
    BACKGROUND(minPriority = 1, maxPriority = 499),

    FOREGROUND(minPriority = 501, maxPriority = 999),
}
