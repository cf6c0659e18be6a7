/*
 * Builds a 200 by 200 vector image from seven filled paths in one caller-chosen colour, and caches
 * the result per colour. Three rounded outlines step diagonally from lower left to upper right,
 * with gaps of about 2.2 to 2.4 units between them. The front outline also has a diagonal cross
 * cut out of it. The other four paths are bands about 2.4 units wide. They meet each other and the
 * front outline at shared coordinates, and where paths overlap the shared area simply receives the
 * same opaque colour again.
 */
package app.ui.illustrations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The vector is wrapped in remember keyed on color, so the builder runs once per distinct colour
 * within a composition. Recomposing with an equal Color reuses the same ImageVector, while a new
 * colour rebuilds every path; because of remember, the function must be called from a composable
 * context.
 */
@Composable
public fun ruStoreOutdatedIllustration(color: Color): ImageVector = remember(color) {
    // Viewport and default size are both 200, so one path unit equals 1 dp at the default size.
    // Drawn at another size, every coordinate scales by the same factor; for example, 100 dp
    // halves them.
    ImageVector.Builder(
        name = "RuStoreOutdatedIllustration",
        defaultWidth = 200.0.dp,
        defaultHeight = 200.0.dp,
        viewportWidth = 200.0f,
        viewportHeight = 200.0f
    ).apply {
        // Every path in this builder uses this same parameter set: a solid fill at full alpha and
        // no stroke, so the stroke width, cap, join and miter values have no visible effect.
        // NonZero filling only matters for a path with several subpaths, as in the third path.
        path(
            fill = SolidColor(color),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Middle outline: starts on the right edge at x 170.57, runs down and round the
            // lower-right corner, then climbs an inner edge near x 147.9. It then runs left along
            // an inner top near y 99.7 and rises on the left edge near x 92 to the top at y 77,
            // which leaves its lower-left quarter open for the front outline.
            moveTo(170.57f, 106.18f)
            verticalLineTo(126.69f)
            curveTo(170.56f, 126.77f, 170.54f, 126.89f, 170.54f, 127.02f)
            curveTo(170.53f, 127.42f, 170.53f, 127.83f, 170.52f, 128.23f)
            curveTo(170.51f, 128.84f, 170.5f, 129.44f, 170.49f, 130.04f)
            curveTo(170.48f, 130.28f, 170.47f, 130.53f, 170.47f, 130.77f)
            curveTo(170.46f, 131.17f, 170.45f, 131.57f, 170.43f, 131.97f)
            curveTo(170.42f, 132.37f, 170.4f, 132.77f, 170.39f, 133.17f)
            curveTo(170.28f, 135.44f, 170.11f, 137.77f, 169.77f, 140.08f)
            curveTo(169.41f, 142.47f, 168.91f, 144.37f, 168.2f, 146.07f)
            curveTo(167.0f, 148.92f, 165.09f, 151.14f, 162.52f, 152.66f)
            curveTo(160.75f, 153.71f, 158.64f, 154.43f, 155.9f, 154.94f)
            curveTo(153.49f, 155.39f, 150.9f, 155.65f, 147.81f, 155.76f)
            curveTo(147.82f, 155.55f, 147.83f, 155.35f, 147.83f, 155.15f)
            curveTo(147.85f, 154.54f, 147.85f, 153.93f, 147.86f, 153.32f)
            curveTo(147.87f, 152.93f, 147.88f, 152.55f, 147.88f, 152.16f)
            lineTo(147.89f, 152.14f)
            curveTo(147.89f, 152.1f, 147.9f, 152.06f, 147.91f, 152.02f)
            lineTo(147.92f, 151.94f)
            // The inner vertical edge at x 147.92 sits 2.2 units right of the front outline's
            // right edge at 145.72; this is the gap between the two shapes.
            verticalLineTo(131.15f)
            curveTo(147.91f, 131.06f, 147.91f, 130.96f, 147.91f, 130.86f)
            curveTo(147.9f, 130.84f, 147.9f, 130.81f, 147.9f, 130.78f)
            curveTo(147.89f, 130.52f, 147.88f, 130.28f, 147.87f, 130.04f)
            curveTo(147.84f, 127.59f, 147.77f, 124.36f, 147.5f, 121.09f)
            curveTo(147.31f, 118.91f, 146.99f, 116.03f, 146.13f, 113.15f)
            curveTo(145.22f, 110.11f, 143.81f, 107.67f, 141.83f, 105.7f)
            curveTo(139.97f, 103.84f, 137.71f, 102.5f, 134.93f, 101.61f)
            curveTo(132.92f, 100.96f, 130.7f, 100.52f, 127.94f, 100.22f)
            curveTo(124.1f, 99.81f, 120.28f, 99.73f, 116.7f, 99.69f)
            horizontalLineTo(116.66f)
            curveTo(116.62f, 99.68f, 116.58f, 99.67f, 116.54f, 99.66f)
            lineTo(116.45f, 99.65f)
            // The inner top edge near y 99.65 lies 2.16 above the front outline's top at 101.81,
            // matching the gap on the vertical side.
            horizontalLineTo(95.67f)
            curveTo(95.55f, 99.66f, 95.42f, 99.66f, 95.3f, 99.67f)
            // The end point (95.19, 99.67) is also a vertex of the fourth path, where its lower
            // diagonal edge passes.
            curveTo(95.26f, 99.67f, 95.23f, 99.67f, 95.19f, 99.67f)
            curveTo(94.97f, 99.69f, 94.77f, 99.69f, 94.56f, 99.7f)
            curveTo(94.42f, 99.7f, 94.28f, 99.7f, 94.14f, 99.7f)
            // A short diagonal step up and left of about 2.2 by 2.6 units. Its end (91.97, 97.07)
            // falls between the fourth path's two parallel diagonals, which lie near x 90.3 and x
            // 93.3 at y 97.07, so this corner is tucked inside that band.
            lineTo(91.97f, 97.07f)
            curveTo(92.04f, 96.19f, 92.12f, 95.29f, 92.23f, 94.4f)
            curveTo(92.5f, 92.0f, 92.9f, 90.06f, 93.46f, 88.31f)
            curveTo(94.24f, 85.91f, 95.39f, 83.97f, 96.96f, 82.39f)
            curveTo(98.65f, 80.69f, 100.75f, 79.48f, 103.41f, 78.69f)
            curveTo(105.49f, 78.07f, 107.79f, 77.68f, 110.86f, 77.41f)
            curveTo(112.04f, 77.31f, 113.23f, 77.24f, 114.37f, 77.19f)
            curveTo(114.78f, 77.17f, 115.18f, 77.15f, 115.57f, 77.14f)
            curveTo(115.98f, 77.12f, 116.38f, 77.11f, 116.77f, 77.1f)
            curveTo(117.81f, 77.07f, 118.77f, 77.05f, 119.64f, 77.04f)
            curveTo(119.93f, 77.04f, 120.21f, 77.03f, 120.47f, 77.01f)
            curveTo(120.58f, 77.01f, 120.69f, 77.0f, 120.8f, 77.0f)
            // Top edge at y 77.0; the back outline's inner top runs at y 74.6, which is 2.4 units
            // higher.
            horizontalLineTo(141.32f)
            curveTo(141.4f, 77.01f, 141.52f, 77.03f, 141.65f, 77.03f)
            curveTo(145.2f, 77.07f, 148.98f, 77.15f, 152.74f, 77.55f)
            curveTo(155.33f, 77.83f, 157.4f, 78.24f, 159.25f, 78.84f)
            curveTo(161.66f, 79.61f, 163.6f, 80.76f, 165.19f, 82.35f)
            curveTo(166.88f, 84.03f, 168.09f, 86.14f, 168.88f, 88.79f)
            curveTo(169.5f, 90.87f, 169.9f, 93.17f, 170.16f, 96.24f)
            curveTo(170.43f, 99.42f, 170.5f, 102.6f, 170.53f, 105.02f)
            curveTo(170.53f, 105.3f, 170.54f, 105.58f, 170.56f, 105.84f)
            curveTo(170.56f, 105.95f, 170.57f, 106.06f, 170.57f, 106.18f)
            close()
        }
        path(
            fill = SolidColor(color),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Back outline: its outer edge is the middle outline's outer edge shifted by +25.06 in
            // x and −25.06 in y. For example, the start 170.57,106.18 becomes 195.63,81.12, and
            // the lower-right end 147.81,155.76 becomes 172.87,130.70.
            moveTo(195.63f, 81.12f)
            verticalLineTo(101.64f)
            curveTo(195.61f, 101.72f, 195.6f, 101.83f, 195.59f, 101.97f)
            curveTo(195.59f, 102.37f, 195.58f, 102.78f, 195.57f, 103.18f)
            curveTo(195.56f, 103.78f, 195.55f, 104.39f, 195.54f, 104.99f)
            curveTo(195.46f, 108.2f, 195.33f, 111.64f, 194.82f, 115.02f)
            curveTo(194.46f, 117.42f, 193.96f, 119.32f, 193.25f, 121.02f)
            curveTo(192.05f, 123.87f, 190.14f, 126.08f, 187.57f, 127.61f)
            curveTo(185.8f, 128.66f, 183.7f, 129.38f, 180.96f, 129.89f)
            curveTo(178.54f, 130.33f, 175.95f, 130.59f, 172.87f, 130.7f)
            curveTo(172.87f, 130.5f, 172.88f, 130.3f, 172.88f, 130.1f)
            curveTo(172.9f, 129.49f, 172.91f, 128.88f, 172.92f, 128.27f)
            curveTo(172.92f, 127.88f, 172.93f, 127.49f, 172.94f, 127.11f)
            lineTo(172.94f, 127.09f)
            curveTo(172.95f, 127.05f, 172.96f, 127.01f, 172.96f, 126.97f)
            lineTo(172.97f, 126.88f)
            // The inner edge at x 172.97 runs 2.4 units right of the middle outline's right edge
            // at 170.57. The inner top near y 74.6 runs 2.4 above that outline's top at 77.0, so
            // the back shape wraps round the middle one with a constant gap.
            verticalLineTo(106.1f)
            curveTo(172.97f, 105.98f, 172.96f, 105.85f, 172.96f, 105.73f)
            curveTo(172.94f, 105.47f, 172.93f, 105.23f, 172.93f, 104.99f)
            curveTo(172.9f, 102.53f, 172.83f, 99.3f, 172.55f, 96.03f)
            curveTo(172.36f, 93.85f, 172.04f, 90.98f, 171.18f, 88.1f)
            curveTo(170.27f, 85.06f, 168.87f, 82.62f, 166.89f, 80.65f)
            curveTo(165.02f, 78.79f, 162.76f, 77.45f, 159.98f, 76.55f)
            curveTo(157.97f, 75.9f, 155.75f, 75.46f, 152.99f, 75.17f)
            curveTo(149.14f, 74.75f, 145.32f, 74.67f, 141.73f, 74.63f)
            horizontalLineTo(141.72f)
            curveTo(141.68f, 74.62f, 141.64f, 74.62f, 141.59f, 74.61f)
            lineTo(141.51f, 74.6f)
            horizontalLineTo(120.73f)
            curveTo(120.6f, 74.6f, 120.48f, 74.61f, 120.35f, 74.62f)
            curveTo(120.1f, 74.63f, 119.85f, 74.64f, 119.62f, 74.64f)
            curveTo(118.78f, 74.65f, 117.85f, 74.67f, 116.86f, 74.7f)
            // Unlike the middle outline, this corner goes straight from the inner top into the
            // left edge, with no extra line segment.
            curveTo(116.94f, 72.98f, 117.07f, 71.16f, 117.28f, 69.35f)
            curveTo(117.56f, 66.94f, 117.95f, 65.01f, 118.52f, 63.26f)
            curveTo(119.29f, 60.86f, 120.44f, 58.92f, 122.02f, 57.33f)
            curveTo(123.7f, 55.64f, 125.81f, 54.43f, 128.46f, 53.64f)
            curveTo(130.54f, 53.02f, 132.84f, 52.62f, 135.91f, 52.36f)
            curveTo(139.1f, 52.09f, 142.28f, 52.02f, 144.7f, 51.99f)
            curveTo(144.98f, 51.99f, 145.26f, 51.97f, 145.53f, 51.96f)
            curveTo(145.64f, 51.95f, 145.75f, 51.95f, 145.85f, 51.94f)
            horizontalLineTo(166.37f)
            curveTo(166.45f, 51.96f, 166.57f, 51.98f, 166.71f, 51.98f)
            curveTo(170.25f, 52.02f, 174.03f, 52.09f, 177.79f, 52.5f)
            curveTo(180.38f, 52.78f, 182.45f, 53.18f, 184.3f, 53.78f)
            curveTo(186.71f, 54.56f, 188.66f, 55.71f, 190.25f, 57.29f)
            curveTo(191.94f, 58.98f, 193.14f, 61.08f, 193.93f, 63.73f)
            curveTo(194.56f, 65.81f, 194.95f, 68.11f, 195.21f, 71.18f)
            curveTo(195.48f, 74.37f, 195.55f, 77.55f, 195.58f, 79.97f)
            curveTo(195.59f, 80.25f, 195.6f, 80.53f, 195.61f, 80.8f)
            curveTo(195.62f, 80.91f, 195.62f, 81.01f, 195.63f, 81.12f)
            close()
        }
        path(
            fill = SolidColor(color),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Front outline, traced counterclockwise on screen: up the right side from x 145.67,
            // left along the top near y 101.8, down the left side near x 66.3, right along the
            // bottom near y 181, then back up the right side.
            moveTo(145.67f, 130.31f)
            curveTo(145.64f, 127.42f, 145.55f, 124.54f, 145.31f, 121.66f)
            curveTo(145.09f, 119.12f, 144.75f, 116.6f, 144.02f, 114.15f)
            curveTo(143.25f, 111.59f, 142.03f, 109.28f, 140.12f, 107.37f)
            curveTo(138.35f, 105.6f, 136.22f, 104.43f, 133.85f, 103.66f)
            curveTo(131.71f, 102.97f, 129.5f, 102.6f, 127.26f, 102.36f)
            curveTo(123.63f, 101.97f, 119.98f, 101.89f, 116.34f, 101.84f)
            curveTo(116.26f, 101.84f, 116.18f, 101.82f, 116.1f, 101.81f)
            horizontalLineTo(95.95f)
            curveTo(95.58f, 101.83f, 95.2f, 101.85f, 94.83f, 101.86f)
            curveTo(94.5f, 101.86f, 94.16f, 101.86f, 93.83f, 101.87f)
            // These segments reuse, in reverse, the inner edge of the fourth path's hook from
            // (94.0, 102.11) to (78.22, 103.65). As a result, the front outline's upper-left edge
            // lies flush against that band.
            lineTo(94.0f, 102.11f)
            lineTo(100.34f, 110.73f)
            curveTo(102.0f, 112.99f, 101.62f, 116.18f, 99.48f, 117.99f)
            curveTo(97.37f, 119.77f, 94.19f, 119.63f, 92.24f, 117.68f)
            curveTo(88.05f, 113.49f, 82.89f, 108.32f, 78.32f, 103.76f)
            curveTo(78.29f, 103.72f, 78.25f, 103.69f, 78.22f, 103.65f)
            curveTo(77.38f, 103.92f, 76.57f, 104.24f, 75.8f, 104.62f)
            curveTo(74.36f, 105.33f, 73.05f, 106.24f, 71.88f, 107.41f)
            curveTo(70.12f, 109.18f, 68.94f, 111.3f, 68.18f, 113.66f)
            curveTo(67.53f, 115.67f, 67.17f, 117.74f, 66.92f, 119.83f)
            curveTo(66.51f, 123.4f, 66.4f, 126.99f, 66.37f, 130.58f)
            // The left edge stays within about 0.2 of x 66.3 between y 130 and 157.
            curveTo(66.34f, 136.0f, 66.32f, 141.41f, 66.34f, 146.82f)
            curveTo(66.35f, 150.27f, 66.4f, 153.72f, 66.49f, 157.17f)
            curveTo(66.57f, 160.1f, 66.8f, 163.02f, 67.33f, 165.91f)
            curveTo(67.77f, 168.32f, 68.45f, 170.65f, 69.71f, 172.77f)
            curveTo(70.38f, 173.92f, 71.18f, 174.92f, 72.08f, 175.79f)
            curveTo(72.2f, 175.91f, 72.32f, 176.02f, 72.45f, 176.14f)
            curveTo(72.52f, 176.2f, 72.59f, 176.26f, 72.67f, 176.33f)
            lineTo(72.89f, 176.51f)
            curveTo(72.97f, 176.58f, 73.05f, 176.65f, 73.14f, 176.71f)
            curveTo(74.37f, 177.69f, 75.78f, 178.47f, 77.35f, 179.05f)
            curveTo(79.22f, 179.75f, 81.17f, 180.17f, 83.15f, 180.45f)
            curveTo(87.11f, 181.0f, 91.1f, 181.12f, 95.09f, 181.15f)
            curveTo(100.55f, 181.19f, 106.0f, 181.21f, 111.45f, 181.19f)
            curveTo(114.87f, 181.18f, 118.29f, 181.13f, 121.7f, 181.03f)
            curveTo(124.63f, 180.95f, 127.55f, 180.73f, 130.44f, 180.2f)
            curveTo(132.84f, 179.75f, 135.17f, 179.08f, 137.28f, 177.83f)
            curveTo(137.35f, 177.79f, 137.41f, 177.75f, 137.47f, 177.71f)
            curveTo(137.53f, 177.67f, 137.6f, 177.63f, 137.67f, 177.59f)
            curveTo(137.71f, 177.56f, 137.76f, 177.54f, 137.8f, 177.51f)
            curveTo(139.48f, 176.42f, 140.84f, 175.06f, 141.92f, 173.45f)
            curveTo(141.95f, 173.4f, 141.98f, 173.36f, 142.01f, 173.31f)
            curveTo(142.51f, 172.54f, 142.94f, 171.72f, 143.31f, 170.84f)
            curveTo(144.13f, 168.87f, 144.6f, 166.81f, 144.92f, 164.71f)
            curveTo(145.41f, 161.42f, 145.55f, 158.1f, 145.63f, 154.77f)
            curveTo(145.65f, 153.79f, 145.66f, 152.8f, 145.68f, 151.82f)
            curveTo(145.68f, 151.74f, 145.7f, 151.66f, 145.72f, 151.58f)
            // Straight right edge at x 145.72, running from y 151.58 up to 131.43.
            verticalLineTo(131.43f)
            curveTo(145.7f, 131.06f, 145.68f, 130.69f, 145.67f, 130.31f)
            close()
            // Second subpath: a twelve-point diagonal cross centred on (107.28, 141.15). Each arm
            // reaches 18.1 units out on both axes, e.g. 107.28 + 18.1 = 125.38. Its two edges are
            // offset by 2.55 on both axes, giving an arm width of 2.55 × √2 ≈ 3.6.
            moveTo(127.93f, 159.26f)
            lineTo(125.38f, 161.8f)
            lineTo(107.28f, 143.7f)
            lineTo(89.17f, 161.8f)
            lineTo(86.63f, 159.26f)
            // Inner corner points sit 2.55 from the centre on one axis, e.g. 107.28 − 2.55 =
            // 104.73, which forms the cross's middle.
            lineTo(104.73f, 141.15f)
            lineTo(86.63f, 123.05f)
            lineTo(89.17f, 120.5f)
            lineTo(107.28f, 138.61f)
            lineTo(125.38f, 120.5f)
            lineTo(127.93f, 123.05f)
            lineTo(109.83f, 141.15f)
            lineTo(127.93f, 159.26f)
            // This subpath turns the opposite way to the outline above. Under NonZero filling its
            // winding cancels the outline's, so the cross renders as a hole through which the
            // background shows.
            close()
        }
        path(
            fill = SolidColor(color),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Fourth path: a band about 2.4 units wide. It follows the outer curve of a rounded
            // hook down to (65.36, 94.18) and steps across to (67.05, 92.48). It then returns
            // along the inner curve and climbs a straight diagonal, before bending into a long
            // curve up to (71.36, 69.28).
            moveTo(101.02f, 119.82f)
            curveTo(99.59f, 121.04f, 97.81f, 121.63f, 96.03f, 121.63f)
            curveTo(94.03f, 121.63f, 92.04f, 120.87f, 90.54f, 119.38f)
            curveTo(86.12f, 114.95f, 80.6f, 109.43f, 75.86f, 104.69f)
            curveTo(75.84f, 104.67f, 75.82f, 104.65f, 75.8f, 104.62f)
            curveTo(75.21f, 104.03f, 74.63f, 103.46f, 74.07f, 102.9f)
            curveTo(69.1f, 97.92f, 65.36f, 94.18f, 65.36f, 94.18f)
            // This cap moves 1.69 by 1.70, a length of about 2.40, which is the band's width.
            lineTo(67.05f, 92.48f)
            curveTo(67.05f, 92.48f, 71.13f, 96.56f, 76.42f, 101.86f)
            curveTo(77.01f, 102.44f, 77.61f, 103.04f, 78.22f, 103.65f)
            curveTo(78.25f, 103.69f, 78.29f, 103.72f, 78.32f, 103.76f)
            curveTo(82.89f, 108.32f, 88.05f, 113.49f, 92.24f, 117.68f)
            curveTo(94.19f, 119.63f, 97.37f, 119.77f, 99.48f, 117.99f)
            curveTo(101.62f, 116.18f, 102.0f, 112.99f, 100.34f, 110.73f)
            // Points from here to (86.45, 91.83) lie on one straight line from (100.34, 110.73).
            // For example, at y 102.11 that line gives x ≈ 100.34 − 0.735 × 8.62 ≈ 93.98. The
            // extra vertices match points used by the third path's outline.
            lineTo(94.0f, 102.11f)
            lineTo(93.83f, 101.87f)
            lineTo(92.26f, 99.74f)
            lineTo(86.45f, 91.83f)
            lineTo(86.18f, 90.36f)
            curveTo(84.5f, 81.53f, 79.11f, 73.85f, 71.36f, 69.28f)
            // A cap of 1.22 across by 2.07 up, again about 2.40 long, which closes the band's far
            // end.
            lineTo(72.58f, 67.21f)
            curveTo(80.92f, 72.13f, 86.73f, 80.41f, 88.53f, 89.92f)
            lineTo(88.71f, 90.85f)
            // The return diagonal runs parallel to the outgoing one. (95.19, 99.67) is shared with
            // the middle outline's lower-left corner.
            lineTo(95.19f, 99.67f)
            lineTo(96.76f, 101.81f)
            lineTo(96.94f, 102.05f)
            lineTo(102.27f, 109.31f)
            curveTo(104.68f, 112.59f, 104.13f, 117.2f, 101.02f, 119.82f)
            close()
        }
        path(
            fill = SolidColor(color),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Fifth path: a tilted closed band that loops from (105.04, 13.35) leftwards round to
            // (4.73, 75.57) and back. Its inner side ends at two vertical edges, x 33.4 and x
            // 70.77. These coincide with the right edge of the sixth path's bar (x 31 to 33.4) and
            // the left edge of the seventh path's bar (x 70.77 to 73.17), so the band ends flush
            // against both bars.
            moveTo(105.04f, 13.35f)
            curveTo(102.58f, 9.38f, 91.98f, 11.1f, 77.77f, 16.97f)
            lineTo(77.69f, 16.77f)
            curveTo(77.38f, 16.89f, 77.08f, 17.02f, 76.77f, 17.15f)
            curveTo(68.17f, 20.83f, 58.35f, 25.96f, 48.27f, 32.21f)
            curveTo(40.78f, 36.86f, 33.92f, 41.65f, 27.97f, 46.29f)
            curveTo(11.49f, 59.03f, 1.76f, 70.78f, 4.73f, 75.57f)
            curveTo(7.14f, 79.44f, 17.3f, 77.9f, 31.0f, 72.36f)
            curveTo(31.79f, 72.04f, 32.59f, 71.71f, 33.4f, 71.36f)
            verticalLineTo(45.17f)
            curveTo(38.37f, 41.49f, 43.8f, 37.81f, 49.53f, 34.25f)
            curveTo(56.73f, 29.79f, 63.93f, 25.81f, 70.77f, 22.52f)
            verticalLineTo(50.61f)
            curveTo(71.58f, 50.06f, 72.38f, 49.51f, 73.17f, 48.96f)
            curveTo(94.75f, 33.93f, 108.5f, 18.93f, 105.04f, 13.35f)
            close()
        }
        path(
            fill = SolidColor(color),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Sixth path: a bar at x 31 to 33.4, from about y 42 to 105, that continues as a 45°
            // diagonal down to (72.82, 144.19). Both diagonal edges have slope 1, with x − y
            // values of −74.77 and −71.37, so they are 3.4 / √2 ≈ 2.40 apart. This matches the
            // vertical part and the 1.70 by 1.70 end cap.
            moveTo(72.82f, 144.19f)
            // The lower end lies at x 71 to 73, right of the front outline's left edge near x 66.3
            // at that height, so this end sits inside the third path's fill.
            lineTo(71.12f, 145.89f)
            lineTo(31.0f, 105.77f)
            verticalLineTo(43.99f)
            curveTo(31.79f, 43.4f, 32.59f, 42.82f, 33.4f, 42.23f)
            verticalLineTo(104.77f)
            lineTo(72.82f, 144.19f)
            close()
        }
        path(
            fill = SolidColor(color),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Seventh path: repeats the fourth path's hook, cap and long curve with fewer
            // vertices, then adds a vertical bar rising to about y 19. The two paths therefore
            // overlap across the whole hook.
            moveTo(101.02f, 119.82f)
            curveTo(97.97f, 122.4f, 93.37f, 122.2f, 90.54f, 119.38f)
            curveTo(80.67f, 109.49f, 65.36f, 94.18f, 65.36f, 94.18f)
            lineTo(67.05f, 92.48f)
            curveTo(67.05f, 92.48f, 82.36f, 107.79f, 92.24f, 117.68f)
            curveTo(94.19f, 119.63f, 97.37f, 119.77f, 99.48f, 117.99f)
            curveTo(101.62f, 116.18f, 102.0f, 112.99f, 100.34f, 110.73f)
            // A single straight segment covers the same line that the fourth path splits into
            // several vertices.
            lineTo(86.45f, 91.83f)
            lineTo(86.18f, 90.36f)
            curveTo(84.5f, 81.53f, 79.11f, 73.85f, 71.36f, 69.28f)
            // A short step from the curve's end at (71.36, 69.28), a point the fourth path also
            // uses, onto the bar's left edge.
            lineTo(70.77f, 68.93f)
            // The bar is 73.17 − 70.77 = 2.4 wide, the same width as the other bands.
            verticalLineTo(20.06f)
            curveTo(71.58f, 19.68f, 72.38f, 19.32f, 73.17f, 18.96f)
            verticalLineTo(67.57f)
            curveTo(81.19f, 72.52f, 86.78f, 80.63f, 88.53f, 89.92f)
            lineTo(88.71f, 90.85f)
            // The return diagonal goes straight from (88.71, 90.85) to (102.27, 109.31), again
            // without the fourth path's intermediate points.
            lineTo(102.27f, 109.31f)
            curveTo(104.68f, 112.59f, 104.13f, 117.2f, 101.02f, 119.82f)
            close()
        }
    }.build()
}
