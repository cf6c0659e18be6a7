/*
 * Holds one shared DEFAULT_CELL_STATE instance, created once when the object is first accessed.
 */
package state

import app.providers.CellSerializerOrPanelProvider
import app.ui.slots.CompositionLocal

object PreviewDefaults {
    val DEFAULT_CELL_STATE = CellSerializerOrPanelProvider(
        element = CompositionLocal(2),
    )
}
