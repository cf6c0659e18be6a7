/*
 * Lists the kinds of border fill; no subclass carries data.
 */
package app.avatar.border

sealed class BorderFill {
    class BorderFillNone : BorderFill()

    class BorderFillSolid : BorderFill()

    class BorderFillGradient : BorderFill()

    class BorderFillImage : BorderFill()
}
