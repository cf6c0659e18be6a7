/*
 * Stages of adding an email, each carrying the name reported to analytics.
 */
package ru.vk.store.feature.parentalControl.mode.impl.presentation

enum class AddEmailStage(val analyticsName: String) {
    ENTER("create"),
    CONFIRM("confirm")
}
