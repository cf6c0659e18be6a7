/*
 * Two sheet opening modes: automatic and manual.
 */
package ru.vk.store.louis.mobile.components.bottomSheet

public enum class BottomSheetOpenMode {
    AUTO_OPEN,
    MANUAL_OPEN
}
