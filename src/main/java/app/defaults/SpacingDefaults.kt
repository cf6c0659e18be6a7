/*
 * Exposes one shared StateHolder built by DefaultValueFactory with argument 4.
 */
package app.defaults

import app.install.data.DefaultValueFactory
import app.ui.slots.StateHolder

object SpacingDefaults {
    val localSpacing = StateHolder(DefaultValueFactory(4))
}
