/*
 * Classifies a failed install-constraints check, and the constraints receiver emits only OTHER.
 */
package ru.vk.store.lib.installer.model

enum class ConstraintsErrorType {
    ACCESS,
    OTHER
}
