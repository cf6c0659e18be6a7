/*
 * Two install states for an app: installed or not installed.
 */
package ru.vk.store.feature.mine.apps.impl.data

enum class MineAppState {
    INSTALLED,
    NOT_INSTALLED
}
