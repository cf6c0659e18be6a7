/*
 * Builds a single-color vector illustration and shows it through ImageIcon. The composable caches
 * an ImageVector made of five filled paths and passes the vector's name to applyTestTag on the
 * caller's modifier. Path coordinates are drawn in a 200 by 200 viewport, and that viewport maps
 * onto a 200 by 200 dp default size. Every path is filled with the same SolidColor. That color
 * defaults to the theme palette's icon color, so the whole drawing changes tint together.
 */
package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.miniapp.state.ImageIcon
import app.semantics2.applyTestTag
import app.theme.ThemeProvider

/**
 * Both parameters are optional. Callers that pass nothing get the palette's icon color and an
 * empty Modifier. The palette lookup reads a composition local, so the default is resolved in the
 * calling composition.
 */
@Composable
public fun NewVersionIllustration(modifier: Modifier = Modifier, color: Color = ThemeProvider.LocalPalette.current.icon.value) {
    // The builder runs again only when color changes. Recompositions with an equal color reuse the
    // cached ImageVector and do not rebuild the paths.
    val imageVector: ImageVector = remember(color) {
        // The arguments are the name, the default width and height in dp, and the viewport width
        // and height. With these values one viewport unit is one dp at default size. For example,
        // the point (183.684, 131.365) lands near 183.7 dp by 131.4 dp, and at 100 dp it scales by
        // 0.5 to about 91.8 dp by 65.7 dp.
        ImageVector.Builder("NewVersionAvailableIllustration", 200.dp, 200.dp, 200f, 200f).apply {
            // The first path holds three sub-paths, started by moveTo at 21, 82 and 87. Under the
            // builder's default fill rule, whether an inner sub-path cuts a hole or adds fill
            // depends on its winding direction.
            path(fill = SolidColor(color)) {
                moveTo(183.684f, 131.365f)
                lineTo(182.214f, 130.013f)
                curveTo(179.916f, 127.899f, 177.132f, 126.491f, 174.138f, 125.891f)
                lineTo(177.898f, 119.773f)
                lineTo(176.826f, 119.173f)
                curveTo(171.03f, 115.935f, 164.218f, 116.271f, 158.932f, 119.517f)
                lineTo(158.316f, 119.173f)
                curveTo(154.31f, 116.935f, 149.662f, 116.351f, 145.226f, 117.529f)
                curveTo(140.792f, 118.707f, 137.046f, 121.523f, 134.68f, 125.455f)
                lineTo(126.634f, 138.827f)
                lineTo(103.398f, 131.943f)
                lineTo(120.552f, 126.079f)
                curveTo(124.564f, 124.707f, 127.81f, 121.863f, 129.696f, 118.067f)
                curveTo(131.58f, 114.271f, 131.886f, 109.963f, 130.554f, 105.939f)
                lineTo(130.194f, 104.847f)
                lineTo(80.3697f, 120.033f)
                curveTo(69.7377f, 123.273f, 60.5537f, 130.195f, 54.5117f, 139.523f)
                curveTo(48.6757f, 148.531f, 46.0837f, 159.293f, 47.1657f, 169.951f)
                curveTo(47.2037f, 170.331f, 47.2457f, 170.709f, 47.2937f, 171.089f)
                // The lines at 40 and 73 end near y 194.6 to 194.9. That is the same band the
                // second path's lower edge runs through, so the shapes meet there.
                lineTo(50.2557f, 194.619f)
                curveTo(51.0477f, 194.705f, 51.8497f, 194.787f, 52.6617f, 194.867f)
                lineTo(49.6317f, 170.795f)
                curveTo(49.5837f, 170.421f, 49.5417f, 170.045f, 49.5057f, 169.671f)
                curveTo(48.4897f, 159.557f, 50.9537f, 149.351f, 56.4897f, 140.805f)
                curveTo(62.2297f, 131.941f, 70.9557f, 125.365f, 81.0557f, 122.287f)
                lineTo(128.632f, 107.787f)
                curveTo(130.246f, 114.529f, 126.462f, 121.567f, 119.79f, 123.849f)
                lineTo(95.6397f, 132.105f)
                lineTo(125.378f, 140.915f)
                lineTo(121.266f, 147.751f)
                // Absolute horizontal and vertical moves keep the other coordinate unchanged. Here
                // y stays 147.751 while x goes to 107.87.
                horizontalLineTo(107.87f)
                curveTo(107.658f, 144.819f, 106.556f, 141.987f, 104.714f, 139.681f)
                curveTo(102.654f, 137.103f, 99.7457f, 135.281f, 96.5257f, 134.551f)
                lineTo(96.0057f, 136.851f)
                curveTo(101.626f, 138.123f, 105.552f, 143.037f, 105.552f, 148.799f)
                verticalLineTo(150.107f)
                horizontalLineTo(122.598f)
                lineTo(127.714f, 141.605f)
                lineTo(128.97f, 139.519f)
                lineTo(136.7f, 126.671f)
                curveTo(138.748f, 123.265f, 141.992f, 120.829f, 145.832f, 119.807f)
                curveTo(149.274f, 118.893f, 152.864f, 119.203f, 156.068f, 120.673f)
                lineTo(154.002f, 124.035f)
                curveTo(153.682f, 124.467f, 153.376f, 124.917f, 153.09f, 125.385f)
                lineTo(134.79f, 155.285f)
                // The second control point equals the end point, so this curve bends only toward
                // the first control point over a very short span.
                curveTo(134.65f, 155.429f, 134.578f, 155.503f, 134.578f, 155.503f)
                lineTo(134.626f, 155.551f)
                lineTo(131.184f, 161.177f)
                horizontalLineTo(84.7657f)
                verticalLineTo(163.535f)
                horizontalLineTo(89.8997f)
                lineTo(91.2637f, 168.811f)
                lineTo(97.9937f, 194.845f)
                curveTo(98.7937f, 194.767f, 99.5837f, 194.685f, 100.366f, 194.599f)
                lineTo(93.7457f, 168.989f)
                lineTo(92.3357f, 163.535f)
                horizontalLineTo(151.428f)
                verticalLineTo(163.387f)
                lineTo(151.502f, 163.461f)
                lineTo(183.684f, 131.365f)
                // Closes the outer outline back to the start point (183.684, 131.365), which
                // lineTo at 80 has already reached.
                close()
                // This is the second sub-path inside the first path's outline, starting at
                // (180.272, 131.439) and closing on itself.
                moveTo(180.272f, 131.439f)
                lineTo(155.634f, 156.011f)
                lineTo(172.808f, 128.057f)
                curveTo(175.558f, 128.435f, 178.14f, 129.597f, 180.272f, 131.439f)
                close()
                // This is the third sub-path. Its closing curve at 95 starts at (155.954, 125.363)
                // and ends back at the start point (174.578, 120.673).
                moveTo(174.578f, 120.673f)
                lineTo(171.564f, 125.579f)
                lineTo(170.116f, 127.937f)
                lineTo(149.694f, 161.177f)
                horizontalLineTo(133.952f)
                lineTo(136.704f, 156.695f)
                lineTo(142.338f, 147.527f)
                lineTo(155.954f, 125.363f)
                curveTo(160.282f, 119.617f, 168.018f, 117.655f, 174.578f, 120.673f)
                close()
            }
            // The second path's horizontal extent runs from x 16.1997 at 107 to x 134.244 at 137.
            // Its centre, (16.1997 + 134.244) / 2 ≈ 75.222, matches the x of the top and bottom
            // points at 102 and 132.
            path(fill = SolidColor(color)) {
                moveTo(93.7457f, 168.99f)
                curveTo(92.9257f, 168.926f, 92.0997f, 168.868f, 91.2637f, 168.812f)
                lineTo(97.3857f, 192.496f)
                // The inner lower edge sits at y 193.512 and the outer one at y 195.918, at 132.
                // That leaves a band about 2.4 units thick.
                curveTo(90.4517f, 193.16f, 82.9557f, 193.512f, 75.2197f, 193.512f)
                curveTo(67.4837f, 193.512f, 59.4837f, 193.138f, 52.3537f, 192.428f)
                lineTo(49.6317f, 170.796f)
                curveTo(49.5837f, 170.422f, 49.5417f, 170.046f, 49.5057f, 169.672f)
                curveTo(48.7157f, 169.762f, 47.9357f, 169.856f, 47.1657f, 169.952f)
                curveTo(28.7257f, 172.288f, 16.1997f, 176.854f, 16.1997f, 182.104f)
                curveTo(16.1997f, 186.794f, 26.1937f, 190.938f, 41.4717f, 193.434f)
                // These very short curves each step x by about 0.1 to 0.5 and y by under 0.1.
                // Together they trace a smooth edge point by point, and removing any one would
                // shift where the outline runs.
                curveTo(41.6237f, 193.46f, 41.7777f, 193.484f, 41.9297f, 193.508f)
                curveTo(42.0277f, 193.524f, 42.1257f, 193.54f, 42.2237f, 193.556f)
                curveTo(42.4077f, 193.584f, 42.5917f, 193.614f, 42.7757f, 193.642f)
                curveTo(42.8877f, 193.66f, 42.9997f, 193.676f, 43.1137f, 193.694f)
                curveTo(43.2897f, 193.72f, 43.4657f, 193.748f, 43.6437f, 193.774f)
                curveTo(43.7677f, 193.792f, 43.8937f, 193.812f, 44.0177f, 193.83f)
                curveTo(44.1877f, 193.854f, 44.3597f, 193.88f, 44.5317f, 193.904f)
                curveTo(44.6637f, 193.922f, 44.7977f, 193.942f, 44.9317f, 193.96f)
                curveTo(45.0977f, 193.984f, 45.2657f, 194.006f, 45.4337f, 194.03f)
                curveTo(45.5757f, 194.05f, 45.7177f, 194.068f, 45.8597f, 194.088f)
                curveTo(46.0217f, 194.11f, 46.1857f, 194.132f, 46.3497f, 194.154f)
                curveTo(46.4977f, 194.174f, 46.6457f, 194.192f, 46.7937f, 194.212f)
                curveTo(46.9557f, 194.232f, 47.1157f, 194.254f, 47.2797f, 194.274f)
                curveTo(47.4337f, 194.294f, 47.5897f, 194.312f, 47.7437f, 194.332f)
                curveTo(47.9017f, 194.352f, 48.0577f, 194.37f, 48.2177f, 194.39f)
                curveTo(48.3817f, 194.41f, 48.5457f, 194.43f, 48.7117f, 194.448f)
                curveTo(48.8637f, 194.466f, 49.0157f, 194.484f, 49.1677f, 194.502f)
                curveTo(49.3417f, 194.522f, 49.5157f, 194.542f, 49.6897f, 194.562f)
                curveTo(49.8357f, 194.578f, 49.9837f, 194.596f, 50.1317f, 194.612f)
                curveTo(50.1737f, 194.616f, 50.2157f, 194.622f, 50.2577f, 194.626f)
                curveTo(50.3257f, 194.634f, 50.3957f, 194.64f, 50.4637f, 194.648f)
                curveTo(51.1097f, 194.718f, 51.7617f, 194.786f, 52.4217f, 194.85f)
                curveTo(52.5037f, 194.858f, 52.5837f, 194.866f, 52.6637f, 194.874f)
                curveTo(59.6137f, 195.546f, 67.2317f, 195.918f, 75.2217f, 195.918f)
                curveTo(83.2117f, 195.918f, 90.9877f, 195.538f, 97.9957f, 194.85f)
                curveTo(98.0917f, 194.842f, 98.1837f, 194.832f, 98.2797f, 194.824f)
                curveTo(98.3697f, 194.816f, 98.4597f, 194.806f, 98.5497f, 194.796f)
                curveTo(99.1617f, 194.734f, 99.7677f, 194.672f, 100.37f, 194.606f)
                curveTo(120.39f, 192.396f, 134.244f, 187.632f, 134.244f, 182.11f)
                curveTo(134.244f, 175.998f, 117.27f, 170.814f, 93.7497f, 168.996f)
                // Joins the end of the large curve at (93.7497, 168.996) back to the start
                // (93.7457, 168.99) before closing.
                lineTo(93.7457f, 168.99f)
                close()
            }
            // The third path has an outer closed curve made of four cubic segments, then two inner
            // sub-paths that start at 149 and 166.
            path(fill = SolidColor(color)) {
                moveTo(147.86f, 35.1743f)
                // A control point here has y −2.0797, above the viewport's top edge. The curve's
                // control points may lie outside 0 to 200 even when the drawn outline stays
                // inside.
                curveTo(138.43f, 10.3783f, 110.682f, -2.0797f, 85.8861f, 7.3503f)
                curveTo(61.0881f, 16.7803f, 48.6301f, 44.5263f, 58.0601f, 69.3243f)
                curveTo(67.4901f, 94.1223f, 95.2361f, 106.58f, 120.034f, 97.1503f)
                curveTo(144.832f, 87.7203f, 157.29f, 59.9723f, 147.86f, 35.1743f)
                close()
                moveTo(74.9661f, 34.7043f)
                curveTo(78.8941f, 28.3623f, 84.6641f, 23.6043f, 91.6561f, 20.9463f)
                curveTo(98.6461f, 18.2863f, 106.12f, 18.0083f, 113.27f, 20.1383f)
                curveTo(119.588f, 22.0203f, 125.288f, 25.7723f, 129.508f, 30.7863f)
                // The lineTo steps from 153 to 158 form a small polygon around x 117 to 133, y 21
                // to 36, before the curve at 159 resumes.
                lineTo(129.686f, 21.0343f)
                lineTo(133.286f, 21.1003f)
                lineTo(133.002f, 36.5863f)
                lineTo(117.516f, 36.3043f)
                lineTo(117.582f, 32.7043f)
                lineTo(126.552f, 32.8683f)
                curveTo(122.804f, 28.5063f, 117.79f, 25.2423f, 112.242f, 23.5883f)
                curveTo(105.856f, 21.6863f, 99.1801f, 21.9363f, 92.9341f, 24.3103f)
                curveTo(86.6901f, 26.6863f, 81.5341f, 30.9363f, 78.0261f, 36.6003f)
                curveTo(74.6301f, 42.0863f, 73.0561f, 48.6283f, 73.5981f, 55.0223f)
                lineTo(70.0101f, 55.3263f)
                curveTo(69.4041f, 48.1683f, 71.1641f, 40.8443f, 74.9661f, 34.7043f)
                close()
                moveTo(115.65f, 84.0423f)
                curveTo(111.722f, 85.5363f, 107.654f, 86.2563f, 103.638f, 86.2563f)
                curveTo(93.4421f, 86.2563f, 83.5681f, 81.6243f, 77.0661f, 73.2963f)
                // This is the same polygon-then-curve pattern as at 153, placed near x 73 to 89, y
                // 67 to 83.
                lineTo(76.9981f, 83.0343f)
                lineTo(73.3981f, 83.0083f)
                lineTo(73.5061f, 67.5203f)
                lineTo(88.9941f, 67.6283f)
                lineTo(88.9701f, 71.2283f)
                lineTo(79.9661f, 71.1643f)
                curveTo(88.0701f, 81.4703f, 101.986f, 85.3883f, 114.37f, 80.6783f)
                curveTo(127.252f, 75.7803f, 135.17f, 62.8063f, 133.626f, 49.1283f)
                lineTo(137.202f, 48.7243f)
                curveTo(138.932f, 64.0363f, 130.07f, 78.5603f, 115.65f, 84.0423f)
                close()
            }
            // The fourth path is symmetric around (165.092, 21.2699). For x, (148.07 + 182.114) /
            // 2 = 165.092. For y, (4.24792 + 38.2919) / 2 ≈ 21.27.
            path(fill = SolidColor(color)) {
                moveTo(177.506f, 20.0699f)
                // The curve runs from (177.506, 20.0699) to (166.292, 8.8559). Both offsets are
                // 11.214, so the corner is evenly proportioned. The straight bars at 184 to 186
                // are 2.4 units wide, from 163.892 to 166.292.
                curveTo(171.322f, 20.0699f, 166.292f, 15.0399f, 166.292f, 8.8559f)
                verticalLineTo(4.24792f)
                horizontalLineTo(163.892f)
                verticalLineTo(8.85593f)
                curveTo(163.892f, 15.0399f, 158.862f, 20.0699f, 152.678f, 20.0699f)
                horizontalLineTo(148.07f)
                verticalLineTo(22.4699f)
                horizontalLineTo(152.678f)
                curveTo(158.862f, 22.4699f, 163.892f, 27.4999f, 163.892f, 33.6839f)
                verticalLineTo(38.2919f)
                horizontalLineTo(166.292f)
                verticalLineTo(33.6839f)
                curveTo(166.292f, 27.4999f, 171.322f, 22.4699f, 177.506f, 22.4699f)
                horizontalLineTo(182.114f)
                verticalLineTo(20.0699f)
                horizontalLineTo(177.506f)
                close()
                // The inner sub-path touches the centre lines at four points: (165.092, 28.1059),
                // (158.256, 21.2699), (165.092, 14.4339) and (171.928, 21.2699). Each point sits
                // 6.836 from the centre.
                moveTo(165.092f, 28.1059f)
                curveTo(163.726f, 25.0779f, 161.284f, 22.6359f, 158.256f, 21.2699f)
                curveTo(161.284f, 19.9039f, 163.726f, 17.4619f, 165.092f, 14.4339f)
                curveTo(166.458f, 17.4619f, 168.9f, 19.9039f, 171.928f, 21.2699f)
                curveTo(168.9f, 22.6359f, 166.458f, 25.0779f, 165.092f, 28.1059f)
                close()
            }
            // The fifth path repeats the fourth path's construction around (47.0135, 104.514).
            // Here (26.2495 + 67.7775) / 2 = 47.0135 and (83.75 + 125.278) / 2 = 104.514, with
            // bars again 2.4 units wide.
            path(fill = SolidColor(color)) {
                moveTo(62.1555f, 103.314f)
                curveTo(54.4675f, 103.314f, 48.2135f, 97.06f, 48.2135f, 89.372f)
                verticalLineTo(83.75f)
                horizontalLineTo(45.8135f)
                verticalLineTo(89.372f)
                curveTo(45.8135f, 97.06f, 39.5595f, 103.314f, 31.8715f, 103.314f)
                horizontalLineTo(26.2495f)
                verticalLineTo(105.714f)
                horizontalLineTo(31.8715f)
                curveTo(39.5595f, 105.714f, 45.8135f, 111.968f, 45.8135f, 119.656f)
                verticalLineTo(125.278f)
                horizontalLineTo(48.2135f)
                verticalLineTo(119.656f)
                curveTo(48.2135f, 111.968f, 54.4675f, 105.714f, 62.1555f, 105.714f)
                horizontalLineTo(67.7775f)
                verticalLineTo(103.314f)
                horizontalLineTo(62.1555f)
                close()
                // The inner sub-path's tips are 9.006 from the centre along each axis. For
                // example, 113.52 − 104.514 = 9.006, and 47.0135 − 38.0075 = 9.006.
                moveTo(47.0135f, 113.52f)
                curveTo(45.3535f, 109.438f, 42.0895f, 106.174f, 38.0075f, 104.514f)
                curveTo(42.0895f, 102.854f, 45.3535f, 99.59f, 47.0135f, 95.508f)
                curveTo(48.6735f, 99.59f, 51.9375f, 102.854f, 56.0195f, 104.514f)
                curveTo(51.9375f, 106.174f, 48.6735f, 109.438f, 47.0135f, 113.52f)
                close()
            }
        }
        .build() }
    // The tag is taken from imageVector.name, so renaming the builder's first argument changes the
    // tag that tests look up.
    ImageIcon(
        imageVector,
        (modifier.applyTestTag(imageVector.name)))
}
