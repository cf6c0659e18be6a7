/*
 * Immutable pair of a left position and a width, with no range checks.
 */
package app.textfield.selection

internal data class FadeMaskGeometry(val left: Float, val width: Float)
