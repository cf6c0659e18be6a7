/*
 * Shared top-level StateHolder built around a NavigatorProvider instance.
 */
package app.navigation

import app.debugpanel.NavigatorProvider
import app.ui.slots.StateHolder

val ZoomStateProvider = StateHolder(NavigatorProvider(2))
