/*
 * Lists the outcomes of a PIN entry, each with the name analytics uses for it.
 */
package ru.vk.store.feature.parentalControl.pin.api.presentation

enum class AnalyticsPinEnterResult(val analyticsName: String) {
    CORRECT("correct_code"),
    WRONG("wrong"),
    ATTEMPT_LIMIT_EXCEEDED("attempt_limit"),
    UNKNOWN_ERROR("unknown_error"),
}
