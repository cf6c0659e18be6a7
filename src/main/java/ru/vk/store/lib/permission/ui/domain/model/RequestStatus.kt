/*
 * Lists four request outcomes, adding RationaleAccepted to the granted and denied cases.
 */
package ru.vk.store.lib.permission.ui.domain.model

enum class RequestStatus {
    Granted,
    Denied,
    RationaleAccepted,
    SystemDenied
}
