/*
 * Lists the three installer kinds this module distinguishes: SESSION, COMPATIBLE and SAMSUNG.
 */
package ru.vk.store.lib.installer.model

enum class InstallerType {
    SESSION,
    COMPATIBLE,
    SAMSUNG
}
