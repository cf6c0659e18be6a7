/*
 * Shared top-level StateHolder wrapping a new SaveableState.
 */
package app.navigation

import app.ui.slots.StateHolder
import os.SaveableState

val SaveableStateProvider = StateHolder(SaveableState())
