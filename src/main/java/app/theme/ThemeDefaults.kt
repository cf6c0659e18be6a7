/*
 * Holds shared shapes. There is a ServiceProviders built around a Dp-to-shape function, plus
 * RoundedCornerShapes that round only the top or only the bottom corners for each Radii step from
 * xxxs to xxxl. A pill shape completes the set. All are created once, when the object is first
 * used, and shared by every caller.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import app.tokens.Radii
import services.ServiceProviders

object ThemeDefaults {

    /**
     * ThemeLambda kind 0 maps a Dp to a RoundedCornerShape with that radius on all four corners.
     */
    val defaultSpacing = ServiceProviders(
        component = ThemeLambda(
            kind = 0,
        )
    )

    /**
     * Corners not named stay at 0 dp, so each of these shapes keeps a square bottom edge.
     */
    val topRoundedXxxs = RoundedCornerShape(topStart = Radii.xxxs, topEnd = Radii.xxxs)
    val topRoundedXxs = RoundedCornerShape(topStart = Radii.xxs, topEnd = Radii.xxs)
    val topRoundedXs = RoundedCornerShape(topStart = Radii.xs, topEnd = Radii.xs)
    val topRoundedS = RoundedCornerShape(topStart = Radii.s, topEnd = Radii.s)
    val topRoundedM = RoundedCornerShape(topStart = Radii.m, topEnd = Radii.m)
    val topRoundedL = RoundedCornerShape(topStart = Radii.l, topEnd = Radii.l)
    val topRoundedXl = RoundedCornerShape(topStart = Radii.xl, topEnd = Radii.xl)
    val topRoundedXxl = RoundedCornerShape(topStart = Radii.xxl, topEnd = Radii.xxl)
    val topRoundedXxxl = RoundedCornerShape(topStart = Radii.xxxl, topEnd = Radii.xxxl)

    /**
     * Mirror of the top set: only the bottom corners are rounded, and the top ones stay square.
     */
    val bottomRoundedXxxs = RoundedCornerShape(bottomEnd = Radii.xxxs, bottomStart = Radii.xxxs)
    val bottomRoundedXxs = RoundedCornerShape(bottomEnd = Radii.xxs, bottomStart = Radii.xxs)
    val bottomRoundedXs = RoundedCornerShape(bottomEnd = Radii.xs, bottomStart = Radii.xs)
    val bottomRoundedS = RoundedCornerShape(bottomEnd = Radii.s, bottomStart = Radii.s)
    val bottomRoundedM = RoundedCornerShape(bottomEnd = Radii.m, bottomStart = Radii.m)
    val bottomRoundedL = RoundedCornerShape(bottomEnd = Radii.l, bottomStart = Radii.l)
    val bottomRoundedXl = RoundedCornerShape(bottomEnd = Radii.xl, bottomStart = Radii.xl)
    val bottomRoundedXxl = RoundedCornerShape(bottomEnd = Radii.xxl, bottomStart = Radii.xxl)
    val bottomRoundedXxxl = RoundedCornerShape(bottomEnd = Radii.xxxl, bottomStart = Radii.xxxl)

    /**
     * Each corner radius is half the shorter side, so a 120×40 dp shape gets 20 dp corners and
     * fully round ends.
     */
    val pillShape = RoundedCornerShape(
        percent = 50,
    )
}
