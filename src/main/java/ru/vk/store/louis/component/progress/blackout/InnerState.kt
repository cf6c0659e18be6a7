package ru.vk.store.louis.component.progress.blackout

/**
 * The blackout loader's phase: NONE shows no loader; the two infinity phases spin without a
 * percent, the second after a percent was shown.
 */
internal enum class InnerState {
    NONE,
    INFINITY,
    INFINITY_AFTER_PERCENT,
}
