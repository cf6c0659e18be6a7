package ru.vk.store.feature.installedapp.update.mobile.impl.domain

/**
 * Политика планирования запусков автообновлений.
 */
enum class AutoUpdateLaunchPolicy {
    /**
     * (none)
     */
    UPDATE,
    CANCEL_AND_REENQUEUE,
}
