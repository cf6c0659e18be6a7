package scroll

/** Which ways a sheet's list can still scroll. */
enum class ScrollState {
    CAN_SCROLL_BOTH,
    CAN_SCROLL_BOTTOM,
    CAN_SCROLL_TOP,
    CANT_SCROLL,
}
