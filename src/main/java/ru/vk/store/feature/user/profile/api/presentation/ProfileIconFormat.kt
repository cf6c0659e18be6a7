package ru.vk.store.feature.user.profile.api.presentation

/**
 * Форматы вью элементов профиля
 */
enum class ProfileIconFormat {
    /**
     * Declaration order fixes each ordinal; reordering changes any ordinal-based comparison.
     */
    ICON,
    BLOCK
}
