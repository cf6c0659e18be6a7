/*
 * Two states marking whether a mode change is idle or in progress.
 */
package ru.vk.store.feature.parentalControl.mode.impl.management.presentation

enum class ChangeModeState {
    IDLE,
    PROGRESS
}
