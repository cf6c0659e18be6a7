/*
 * Three sheet states: expanded, peek and collapsed.
 */
package ru.vk.store.louis.mobile.components.bottomSheet

public enum class BottomSheetState {
    EXPANDED,
    PEEK,
    COLLAPSED
}
