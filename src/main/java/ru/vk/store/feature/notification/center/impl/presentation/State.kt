/*
 * Declares four private states for a read-all control, from disabled through shown to succeeded.
 */
package ru.vk.store.feature.notification.center.impl.presentation

private enum class State {
    DISABLED,
    READ_ALL_HIDDEN,
    READ_ALL_SHOW,
    READ_SUCCEED
}
