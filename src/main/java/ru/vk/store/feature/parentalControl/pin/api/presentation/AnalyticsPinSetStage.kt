/*
 * Lists the PIN setup stages, creating and repeating, with their analytics names.
 */
package ru.vk.store.feature.parentalControl.pin.api.presentation

enum class AnalyticsPinSetStage(val analyticsName: String) {
    FIRST_ENTER("create"),
    REPEAT("repeat")
}
