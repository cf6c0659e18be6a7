package app.dialog2

import androidx.appcompat.view.ContextThemeWrapper as c_2

/**
 * Adds no members of its own; all behavior comes from the superclass.
 */
class DialogBase : c_2()
