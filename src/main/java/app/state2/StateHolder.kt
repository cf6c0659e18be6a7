/*
 * Exposes one shared default state: ApplyPatchUseCase(0) wrapped in the slot StateHolder.
 */
package app.state2

import app.ui.slots.StateHolder as SlotStateHolder

internal object StateHolder {
    @JvmField
    val defaultState = ApplyPatchUseCase(0).let(::SlotStateHolder)
}
