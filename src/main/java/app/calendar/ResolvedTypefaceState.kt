/*
 * Models a typeface result in one of two ways: a fixed loaded flag and value captured at
 * construction, or a live view that reads both from an IdentityAdapter on every access.
 */
package app.calendar

import app.ui.slots.i4_2

sealed interface ResolvedTypefaceState : i4_2<Any?> {
    val isLoaded: Boolean

    class ValueState(override val isLoaded: Boolean, override val value: Any?) : ResolvedTypefaceState

    class DelegatingState(val source: IdentityAdapter) : i4_2<Any?>, ResolvedTypefaceState {
        override val isLoaded get() = source.loaded
        override val value get() = source.value
    }
}
