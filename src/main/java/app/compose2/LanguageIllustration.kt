/*
 * Draws a 100 by 100 unit vector illustration in a single tint and shows it through ImageIcon. The
 * composable builds an ImageVector once per colour inside remember. The vector holds five filled
 * paths grouped under one rectangular clip. It is then passed with the caller's modifier, tagged
 * by the vector's name, to ImageIcon. Each path gets its own SolidColor of the same colour, so
 * only a new colour value rebuilds the picture while it stays in composition. Holes and cut-outs
 * come from inner contours whose winding cancels the outer one under the NonZero fill rule, or
 * from outlines that detour around a region.
 */
package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.semantics2.applyTestTag
import app.theme.LocalPalette
import app.miniapp.state.ImageIcon

/**
 * The color default is read from LocalPalette at the call site, so callers that pass nothing
 * follow the current theme's icon colour.
 */
@Composable
public fun LanguageIllustration(
    modifier: Modifier,
    color: Color = LocalPalette.current.icon.color
): Unit {
    // Keyed on color because the colour is baked into every SolidColor fill. Without remember,
    // each recomposition would re-run every path command and allocate a new ImageVector. Switching
    // from the palette default to another colour invalidates the cached vector and builds a new
    // one.
    val imageVector = remember(color) {
        // The viewport numbers equal the default size, so at 100.dp one path unit is one dp. At a
        // 50.dp layout each unit becomes 0.5 dp and every coordinate below scales together.
        ImageVector.Builder(
            name = "LanguageIllustration",
            defaultWidth = 100.dp,
            defaultHeight = 100.dp,
            viewportWidth = 100F,
            viewportHeight = 100F,
        ).apply {
            // The unnamed group exists only to carry the clip. All five paths are its children, so
            // anything outside the clip rectangle is cut off.
            group(
                name = "",
                clipPathData = PathData {
                    // The clip runs from (8.1, 2.1) to (8.1 + 83.74, 2.1 + 95.86) = (91.84,
                    // 97.96). These edges match extreme points of the drawing: x 8.1 is the left
                    // end of the second path, x 91.84 is the right tip of the first path, and y
                    // 97.96 is the bottom of the second path. Moving a path past these edges needs
                    // the clip widened too.
                    moveTo(8.1F, 2.1F)
                    horizontalLineToRelative(83.74F)
                    verticalLineToRelative(95.86F)
                    horizontalLineToRelative(-83.74F)
                    close()
                },
            ) {
                // First path: one outer outline plus two inner contours. Its points (24.82, 85.4),
                // (45.63, 84.41) and (50.18, 97.3) also occur in the second path, and others such
                // as (49.0, 97.42) nearly do. The two fills therefore meet along shared edges, and
                // moving such a point in only one path opens a gap or an overlap.
                path(
                    fill = SolidColor(color),
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The outer outline starts and ends at the right tip (91.84, 65.68). The final
                    // lineTo back to it from (75.75, 81.73) draws the diagonal lower-right edge
                    // before close().
                    moveTo(91.84F, 65.68F)
                    lineTo(91.11F, 65.01F)
                    curveTo(89.96F, 63.95F, 88.57F, 63.25F, 87.07F, 62.95F)
                    lineTo(88.95F, 59.89F)
                    lineTo(88.41F, 59.59F)
                    curveTo(85.51F, 57.97F, 82.11F, 58.14F, 79.47F, 59.76F)
                    lineTo(79.16F, 59.59F)
                    curveTo(77.15F, 58.47F, 74.83F, 58.18F, 72.61F, 58.76F)
                    curveTo(70.4F, 59.35F, 68.52F, 60.76F, 67.34F, 62.73F)
                    lineTo(63.32F, 69.41F)
                    lineTo(51.7F, 65.97F)
                    lineTo(60.28F, 63.04F)
                    curveTo(62.28F, 62.35F, 63.9F, 60.93F, 64.85F, 59.03F)
                    curveTo(65.79F, 57.14F, 65.94F, 54.98F, 65.28F, 52.97F)
                    lineTo(65.1F, 52.42F)
                    lineTo(40.18F, 60.02F)
                    curveTo(34.87F, 61.64F, 30.28F, 65.1F, 27.26F, 69.76F)
                    curveTo(24.34F, 74.27F, 23.04F, 79.65F, 23.58F, 84.98F)
                    curveTo(23.6F, 85.17F, 23.62F, 85.35F, 23.65F, 85.54F)
                    lineTo(25.13F, 97.31F)
                    curveTo(25.52F, 97.35F, 25.92F, 97.39F, 26.33F, 97.43F)
                    lineTo(24.82F, 85.4F)
                    curveTo(24.79F, 85.21F, 24.77F, 85.02F, 24.75F, 84.84F)
                    curveTo(24.24F, 79.78F, 25.48F, 74.68F, 28.24F, 70.4F)
                    curveTo(31.11F, 65.97F, 35.48F, 62.68F, 40.53F, 61.14F)
                    lineTo(64.32F, 53.89F)
                    curveTo(65.12F, 57.26F, 63.23F, 60.78F, 59.89F, 61.92F)
                    lineTo(47.82F, 66.05F)
                    lineTo(62.69F, 70.46F)
                    lineTo(60.63F, 73.88F)
                    horizontalLineTo(53.93F)
                    curveTo(53.83F, 72.41F, 53.28F, 70.99F, 52.36F, 69.84F)
                    curveTo(51.33F, 68.55F, 49.87F, 67.64F, 48.26F, 67.28F)
                    lineTo(48.0F, 68.43F)
                    curveTo(50.81F, 69.06F, 52.78F, 71.52F, 52.78F, 74.4F)
                    verticalLineTo(75.05F)
                    horizontalLineTo(61.3F)
                    lineTo(63.86F, 70.8F)
                    lineTo(64.48F, 69.76F)
                    lineTo(68.35F, 63.34F)
                    curveTo(69.37F, 61.63F, 71.0F, 60.41F, 72.92F, 59.9F)
                    curveTo(74.64F, 59.45F, 76.43F, 59.6F, 78.03F, 60.34F)
                    lineTo(77.0F, 62.02F)
                    curveTo(76.84F, 62.23F, 76.69F, 62.46F, 76.54F, 62.69F)
                    lineTo(67.39F, 77.64F)
                    curveTo(67.32F, 77.71F, 67.29F, 77.75F, 67.29F, 77.75F)
                    lineTo(67.31F, 77.78F)
                    lineTo(65.59F, 80.59F)
                    horizontalLineTo(42.38F)
                    verticalLineTo(81.77F)
                    horizontalLineTo(44.95F)
                    lineTo(45.63F, 84.41F)
                    lineTo(49.0F, 97.42F)
                    curveTo(49.4F, 97.38F, 49.79F, 97.34F, 50.18F, 97.3F)
                    lineTo(46.87F, 84.49F)
                    lineTo(46.17F, 81.77F)
                    horizontalLineTo(75.71F)
                    verticalLineTo(81.69F)
                    lineTo(75.75F, 81.73F)
                    lineTo(91.84F, 65.68F)
                    close()
                    // This contour and the next are inner shapes wound the same way as each other;
                    // a shoelace sum over their corner points is positive for both. Reversing only
                    // one of them would make it fill differently from the other under NonZero.
                    moveTo(90.14F, 65.72F)
                    lineTo(77.82F, 78.01F)
                    lineTo(86.4F, 64.03F)
                    curveTo(87.78F, 64.22F, 89.07F, 64.8F, 90.14F, 65.72F)
                    close()
                    moveTo(87.29F, 60.34F)
                    lineTo(85.78F, 62.79F)
                    lineTo(85.06F, 63.97F)
                    lineTo(74.85F, 80.59F)
                    horizontalLineTo(66.98F)
                    lineTo(68.35F, 78.35F)
                    lineTo(71.17F, 73.76F)
                    lineTo(77.98F, 62.68F)
                    curveTo(80.14F, 59.81F, 84.01F, 58.83F, 87.29F, 60.34F)
                    close()
                }
                // Second path: a wide rounded shape along the bottom, x 8.1 to 67.12 and y from
                // about 84.4 to 97.96. It starts at the first path's point near (46.87, 84.5) so
                // the two fills join without a seam.
                path(
                    fill = SolidColor(color),
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(46.87F, 84.5F)
                    curveTo(46.46F, 84.46F, 46.05F, 84.43F, 45.63F, 84.41F)
                    // The outline detours upward between x about 24.8 and 48.7, running from
                    // (48.69, 96.25) to (26.18, 96.21) and then up to (24.82, 85.4). The region
                    // above y 96.2 between those x values is left unfilled by the outline's own
                    // shape, not by an inner contour. Only a band about 1.2 units tall joins the
                    // left and right parts.
                    lineTo(48.69F, 96.25F)
                    curveTo(45.23F, 96.58F, 41.48F, 96.76F, 37.61F, 96.76F)
                    curveTo(33.74F, 96.76F, 29.74F, 96.57F, 26.18F, 96.21F)
                    lineTo(24.82F, 85.4F)
                    curveTo(24.79F, 85.21F, 24.77F, 85.02F, 24.75F, 84.84F)
                    curveTo(24.36F, 84.88F, 23.97F, 84.93F, 23.58F, 84.98F)
                    curveTo(14.36F, 86.14F, 8.1F, 88.43F, 8.1F, 91.05F)
                    // The run of very short curveTo steps from (20.74, 96.72) to (26.33, 97.44)
                    // advances a few hundredths of a unit each. Together they follow the bottom
                    // edge as one smooth arc.
                    curveTo(8.1F, 93.4F, 13.1F, 95.47F, 20.74F, 96.72F)
                    curveTo(20.81F, 96.73F, 20.89F, 96.74F, 20.96F, 96.75F)
                    curveTo(21.01F, 96.76F, 21.06F, 96.77F, 21.11F, 96.78F)
                    curveTo(21.2F, 96.79F, 21.3F, 96.81F, 21.39F, 96.82F)
                    curveTo(21.44F, 96.83F, 21.5F, 96.84F, 21.56F, 96.85F)
                    curveTo(21.64F, 96.86F, 21.73F, 96.87F, 21.82F, 96.89F)
                    curveTo(21.88F, 96.9F, 21.95F, 96.91F, 22.01F, 96.92F)
                    curveTo(22.09F, 96.93F, 22.18F, 96.94F, 22.27F, 96.95F)
                    curveTo(22.33F, 96.96F, 22.4F, 96.97F, 22.47F, 96.98F)
                    curveTo(22.55F, 96.99F, 22.63F, 97.0F, 22.72F, 97.02F)
                    curveTo(22.79F, 97.03F, 22.86F, 97.03F, 22.93F, 97.04F)
                    curveTo(23.01F, 97.06F, 23.09F, 97.07F, 23.17F, 97.08F)
                    curveTo(23.25F, 97.09F, 23.32F, 97.1F, 23.4F, 97.11F)
                    curveTo(23.48F, 97.12F, 23.56F, 97.13F, 23.64F, 97.14F)
                    curveTo(23.72F, 97.15F, 23.79F, 97.16F, 23.87F, 97.17F)
                    curveTo(23.95F, 97.18F, 24.03F, 97.19F, 24.11F, 97.2F)
                    curveTo(24.19F, 97.21F, 24.27F, 97.22F, 24.36F, 97.22F)
                    curveTo(24.43F, 97.23F, 24.51F, 97.24F, 24.58F, 97.25F)
                    curveTo(24.67F, 97.26F, 24.76F, 97.27F, 24.84F, 97.28F)
                    curveTo(24.92F, 97.29F, 24.99F, 97.3F, 25.07F, 97.31F)
                    curveTo(25.09F, 97.31F, 25.11F, 97.31F, 25.13F, 97.31F)
                    curveTo(25.16F, 97.32F, 25.2F, 97.32F, 25.23F, 97.32F)
                    curveTo(25.55F, 97.36F, 25.88F, 97.39F, 26.21F, 97.43F)
                    curveTo(26.25F, 97.43F, 26.29F, 97.43F, 26.33F, 97.44F)
                    curveTo(29.81F, 97.77F, 33.62F, 97.96F, 37.61F, 97.96F)
                    curveTo(41.61F, 97.96F, 45.49F, 97.77F, 49.0F, 97.43F)
                    curveTo(49.05F, 97.42F, 49.09F, 97.42F, 49.14F, 97.41F)
                    curveTo(49.18F, 97.41F, 49.23F, 97.4F, 49.27F, 97.4F)
                    curveTo(49.58F, 97.37F, 49.88F, 97.34F, 50.18F, 97.3F)
                    curveTo(60.19F, 96.2F, 67.12F, 93.82F, 67.12F, 91.06F)
                    curveTo(67.12F, 88.0F, 58.63F, 85.41F, 46.87F, 84.5F)
                    lineTo(46.87F, 84.5F)
                    close()
                }
                // Third path: an outer contour of about 24-unit radius around (51.5, 26), a
                // circular inner contour, and nine small pieces. Shoelace sums over corner points
                // give about +2303 for the outer and -1190 for the first inner contour. Under
                // NonZero the ring between them has winding 1 and is filled, and inside the circle
                // the windings cancel to 0 and it stays empty. Each small piece winds like the
                // outer contour, about +38 for the one at (54.3, 33.01), so it reaches winding 1
                // inside the emptied circle and is filled.
                path(
                    fill = SolidColor(color),
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(42.97F, 3.57F)
                    curveTo(55.36F, -1.14F, 69.22F, 5.09F, 73.93F, 17.47F)
                    curveTo(78.64F, 29.86F, 72.41F, 43.72F, 60.03F, 48.43F)
                    curveTo(47.64F, 53.14F, 33.78F, 46.91F, 29.07F, 34.53F)
                    curveTo(24.36F, 22.14F, 30.59F, 8.28F, 42.97F, 3.57F)
                    close()
                    // The inner boundary is a circle of radius 17.25 centred on (51.5, 26),
                    // spanning x 34.25 to 68.75 and y 8.75 to 43.25. It is traversed opposite to
                    // the outer contour, which is what clears its inside.
                    moveTo(51.5F, 8.75F)
                    curveTo(44.03F, 8.75F, 37.68F, 13.49F, 35.27F, 20.13F)
                    lineTo(35.15F, 20.48F)
                    curveTo(34.57F, 22.21F, 34.25F, 24.07F, 34.25F, 26.0F)
                    curveTo(34.25F, 27.93F, 34.57F, 29.78F, 35.15F, 31.51F)
                    curveTo(37.45F, 38.34F, 43.9F, 43.25F, 51.5F, 43.25F)
                    curveTo(59.1F, 43.25F, 65.55F, 38.34F, 67.85F, 31.51F)
                    curveTo(68.43F, 29.78F, 68.75F, 27.93F, 68.75F, 26.0F)
                    curveTo(68.75F, 23.94F, 68.39F, 21.96F, 67.73F, 20.13F)
                    curveTo(65.32F, 13.49F, 58.97F, 8.75F, 51.5F, 8.75F)
                    close()
                    // The nine pieces sit in three rows: three hanging below y 33.01, three
                    // between y 21.63 and 30.01, and three ending at y 18.63. The gaps 30.01 to
                    // 33.01 and 18.63 to 21.63 stay empty. Reversing any one piece would cancel
                    // its winding and leave it unfilled.
                    moveTo(54.3F, 33.01F)
                    curveTo(53.66F, 35.1F, 52.74F, 37.37F, 51.52F, 39.89F)
                    curveTo(50.35F, 37.41F, 49.44F, 35.15F, 48.8F, 33.01F)
                    horizontalLineTo(54.3F)
                    close()
                    moveTo(45.68F, 33.01F)
                    curveTo(46.28F, 35.21F, 47.13F, 37.47F, 48.21F, 39.87F)
                    curveTo(44.31F, 38.94F, 41.02F, 36.42F, 39.09F, 33.01F)
                    horizontalLineTo(45.68F)
                    close()
                    moveTo(63.91F, 33.01F)
                    curveTo(61.99F, 36.4F, 58.73F, 38.91F, 54.86F, 39.85F)
                    curveTo(55.98F, 37.41F, 56.83F, 35.15F, 57.42F, 33.01F)
                    horizontalLineTo(63.91F)
                    close()
                    moveTo(44.99F, 21.63F)
                    curveTo(44.52F, 24.49F, 44.54F, 27.22F, 45.01F, 30.01F)
                    horizontalLineTo(37.82F)
                    curveTo(37.45F, 28.74F, 37.25F, 27.4F, 37.25F, 26.0F)
                    curveTo(37.25F, 24.47F, 37.49F, 23.0F, 37.93F, 21.63F)
                    horizontalLineTo(44.99F)
                    close()
                    moveTo(55.12F, 21.63F)
                    curveTo(55.64F, 24.32F, 55.65F, 27.02F, 55.06F, 30.01F)
                    horizontalLineTo(48.06F)
                    curveTo(47.53F, 27.2F, 47.5F, 24.5F, 48.03F, 21.63F)
                    horizontalLineTo(55.12F)
                    close()
                    moveTo(65.07F, 21.63F)
                    curveTo(65.51F, 23.0F, 65.75F, 24.47F, 65.75F, 26.0F)
                    curveTo(65.75F, 27.4F, 65.55F, 28.74F, 65.18F, 30.01F)
                    horizontalLineTo(58.11F)
                    curveTo(58.63F, 27.07F, 58.63F, 24.34F, 58.17F, 21.63F)
                    horizontalLineTo(65.07F)
                    close()
                    moveTo(48.08F, 12.16F)
                    curveTo(47.02F, 14.44F, 46.22F, 16.57F, 45.65F, 18.63F)
                    horizontalLineTo(39.3F)
                    curveTo(41.23F, 15.45F, 44.37F, 13.08F, 48.08F, 12.16F)
                    close()
                    moveTo(51.51F, 11.97F)
                    curveTo(52.72F, 14.36F, 53.68F, 16.53F, 54.35F, 18.63F)
                    horizontalLineTo(48.77F)
                    curveTo(49.4F, 16.57F, 50.3F, 14.38F, 51.51F, 11.97F)
                    close()
                    moveTo(54.95F, 12.17F)
                    curveTo(58.65F, 13.09F, 61.78F, 15.45F, 63.7F, 18.63F)
                    horizontalLineTo(57.48F)
                    curveTo(56.88F, 16.52F, 56.02F, 14.4F, 54.95F, 12.17F)
                    close()
                }
                // Fourth path: a four-pointed shape spanning x 74.03 to 91.06 and y 2.12 to 19.15,
                // centred near (82.55, 10.63), with a diamond-like inner contour cut out.
                path(
                    fill = SolidColor(color),
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The arms are 1.2 units thick, with verticals at x 81.95 and 83.15 and
                    // horizontals at y 10.03 and 11.23. The concave corners are quarter arcs of
                    // radius 5.6, for example 88.75 - 83.15 = 5.6 and 10.03 - 4.43 = 5.6.
                    moveTo(88.75F, 10.03F)
                    curveTo(85.66F, 10.03F, 83.15F, 7.52F, 83.15F, 4.43F)
                    verticalLineTo(2.12F)
                    horizontalLineTo(81.95F)
                    verticalLineTo(4.43F)
                    curveTo(81.95F, 7.52F, 79.43F, 10.03F, 76.34F, 10.03F)
                    horizontalLineTo(74.03F)
                    verticalLineTo(11.23F)
                    horizontalLineTo(76.34F)
                    curveTo(79.43F, 11.23F, 81.95F, 13.75F, 81.95F, 16.84F)
                    verticalLineTo(19.15F)
                    horizontalLineTo(83.15F)
                    verticalLineTo(16.84F)
                    curveTo(83.15F, 13.75F, 85.66F, 11.23F, 88.75F, 11.23F)
                    horizontalLineTo(91.06F)
                    verticalLineTo(10.03F)
                    horizontalLineTo(88.75F)
                    close()
                    // The outer outline visits right, top, left and bottom in turn. This contour
                    // visits bottom (82.55, 14.05), left, top (82.55, 7.22) and right, the
                    // opposite direction, so NonZero leaves it unfilled.
                    moveTo(82.55F, 14.05F)
                    curveTo(81.86F, 12.54F, 80.64F, 11.32F, 79.13F, 10.64F)
                    curveTo(80.64F, 9.95F, 81.86F, 8.73F, 82.55F, 7.22F)
                    curveTo(83.23F, 8.73F, 84.45F, 9.95F, 85.96F, 10.64F)
                    curveTo(84.45F, 11.32F, 83.23F, 12.54F, 82.55F, 14.05F)
                    close()
                }
                // This repeats the fourth path's construction at a larger size. It spans x 13.12
                // to 33.89 and y 41.88 to 62.64 around (23.51, 52.26), with arm thickness 1.2 and
                // corner radius 31.08 - 24.11 = 6.97.
                path(
                    fill = SolidColor(color),
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(31.08F, 51.66F)
                    curveTo(27.23F, 51.66F, 24.11F, 48.53F, 24.11F, 44.69F)
                    verticalLineTo(41.88F)
                    horizontalLineTo(22.91F)
                    verticalLineTo(44.69F)
                    curveTo(22.91F, 48.53F, 19.78F, 51.66F, 15.94F, 51.66F)
                    horizontalLineTo(13.12F)
                    verticalLineTo(52.86F)
                    horizontalLineTo(15.94F)
                    curveTo(19.78F, 52.86F, 22.91F, 55.98F, 22.91F, 59.83F)
                    verticalLineTo(62.64F)
                    horizontalLineTo(24.11F)
                    verticalLineTo(59.83F)
                    curveTo(24.11F, 55.98F, 27.23F, 52.86F, 31.08F, 52.86F)
                    horizontalLineTo(33.89F)
                    verticalLineTo(51.66F)
                    horizontalLineTo(31.08F)
                    close()
                    // As in the fourth path, the inner contour runs bottom, left, top, right,
                    // opposite to the outer outline, so it becomes a hole.
                    moveTo(23.51F, 56.76F)
                    curveTo(22.68F, 54.72F, 21.04F, 53.09F, 19.0F, 52.26F)
                    curveTo(21.04F, 51.43F, 22.68F, 49.79F, 23.51F, 47.75F)
                    curveTo(24.34F, 49.79F, 25.97F, 51.43F, 28.01F, 52.26F)
                    curveTo(25.97F, 53.09F, 24.34F, 54.72F, 23.51F, 56.76F)
                    close()
                }
            }
        }.build()
    }
    // The builder's name "LanguageIllustration" is what reaches applyTestTag, so renaming the
    // vector also changes the tag applied to the caller's modifier.
    ImageIcon(
        imageVector,
        modifier.applyTestTag(imageVector.name),
    )
}
