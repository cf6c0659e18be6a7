package app.defaults2

import app.theme.Accessibility

object DefaultHolder {
    /**
     * Single shared instance, created once on first access of DefaultHolder.
     */
    val defaults = Accessibility(0)
}
