/*
 * The four outcomes an uninstall can report: in progress, success, aborted or failure.
 */
package ru.vk.store.feature.deviceuninstall.api.domain

enum class UninstallStatus {
    Progress,
    Success,
    Aborted,
    Failure
}
