/*
 * Closed set of data-less slot kinds, so a when over Slot can be exhaustive.
 */
package content.slots

sealed interface Slot {
    class EmptySlot : Slot
    class LoadingSlot : Slot
    class ErrorSlot : Slot
}
