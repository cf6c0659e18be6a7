/*
 * Shared top-level StateHolder built around a ListState instance.
 */
package app.navigation

import app.lists.ListState
import app.ui.slots.StateHolder

val ListStateProvider = StateHolder(ListState(1))
