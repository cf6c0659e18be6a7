/*
 * Builds a 24×24 toothed ring icon from one path of four closed contours filled black under the
 * NonZero rule, and keeps the result in the object's field so the path is built only on the first
 * call. The first contour traces the outer toothed edge and the second an inner edge wound the
 * other way, so only the band between them is painted. Two concentric circles of radius 3.8 and 2
 * at (12, 12), wound in opposite directions, then add a filled ring at the centre. Winding
 * direction, not drawing order, decides which regions are holes.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object GearOutlineIconHolder {

    /**
     * Null until the first call finishes; it is only ever assigned a freshly built icon, so once
     * set it stays set and every later call returns that same instance.
     */
    private var cachedIcon: ImageVector? = null

    /**
     * Returns the "GearOutline" icon. The icon is built on the first call and cached.
     *
     * @return The "GearOutline" [ImageVector].
     */
    fun getGearOutlineIcon(): ImageVector {
        // When the field is non-null the builder below is skipped entirely.
        cachedIcon?.let { return it }

        // The viewport matches the default size, so one path unit is one dp at 24.dp; drawn at
        // 48.dp, the point (12, 12) lands 24 dp from the top-left corner and each unit spans 2 dp.
        val built = ImageVector.Builder(
            name = "GearOutline24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // All four contours share one path, so the fill rule is applied across them together:
            // under NonZero a point is painted when the clockwise and counterclockwise contours
            // around it do not cancel out.
            addPath(
                pathData = PathBuilder().apply {
                    // Outer contour, starting near the top centre and heading right; with y
                    // growing downward on screen it winds clockwise and gives winding number +1 to
                    // everything inside it.
                    moveTo(12.7225f, 2.2125f)
                    curveTo(13.9303f, 2.2501f, 14.7158f, 2.9147f, 15.1299f, 4.1674f)
                    lineTo(15.1955f, 4.3817f)
                    lineTo(15.2462f, 4.5735f)
                    // Runs of short lineTo steps like this one form the tight bends between the
                    // broad arcs out of straight pieces only a few hundredths of a unit long.
                    curveTo(15.2647f, 4.6473f, 15.2877f, 4.726f, 15.3146f, 4.8077f)
                    lineTo(15.372f, 4.967f)
                    // One of seven inward dips of the outer edge; they pair up as mirror images
                    // about x = 12, e.g. (15.406, 4.984) with (8.629, 4.966) and (19.608, 10.285)
                    // with (4.395, 10.264), while the seventh sits on the axis at (11.999,
                    // 19.802).
                    lineTo(15.406f, 4.984f)
                    lineTo(15.475f, 4.9612f)
                    lineTo(15.6086f, 4.9101f)
                    lineTo(15.7644f, 4.8422f)
                    curveTo(17.1783f, 4.184f, 18.2659f, 4.3062f, 19.1515f, 5.2794f)
                    lineTo(19.2767f, 5.4242f)
                    lineTo(20.0969f, 6.4408f)
                    curveTo(20.8278f, 7.4031f, 20.8056f, 8.4317f, 20.0926f, 9.5419f)
                    lineTo(19.9674f, 9.7277f)
                    lineTo(19.8503f, 9.8879f)
                    curveTo(19.8035f, 9.95f, 19.7559f, 10.0189f, 19.7084f, 10.0929f)
                    lineTo(19.6375f, 10.2076f)
                    lineTo(19.604f, 10.265f)
                    lineTo(19.608f, 10.285f)
                    lineTo(19.6996f, 10.3455f)
                    lineTo(19.8262f, 10.4219f)
                    lineTo(19.9795f, 10.5053f)
                    curveTo(21.3686f, 11.2142f, 21.942f, 12.1464f, 21.7208f, 13.4414f)
                    lineTo(21.6838f, 13.6289f)
                    lineTo(21.4397f, 14.6872f)
                    curveTo(21.2816f, 15.372f, 21.1574f, 15.6962f, 20.6689f, 16.141f)
                    curveTo(20.1943f, 16.5732f, 19.6528f, 16.7516f, 18.9373f, 16.8108f)
                    lineTo(18.7173f, 16.8251f)
                    lineTo(18.519f, 16.8314f)
                    curveTo(18.4421f, 16.8328f, 18.3594f, 16.8376f, 18.2728f, 16.8456f)
                    lineTo(18.092f, 16.867f)
                    lineTo(18.1051f, 17.0094f)
                    lineTo(18.1185f, 17.1052f)
                    lineTo(18.1507f, 17.284f)
                    curveTo(18.474f, 18.8096f, 18.1103f, 19.8419f, 16.9628f, 20.4859f)
                    lineTo(16.7936f, 20.5752f)
                    lineTo(15.6186f, 21.1458f)
                    curveTo(14.5165f, 21.6414f, 13.5192f, 21.3885f, 12.5979f, 20.444f)
                    lineTo(12.445f, 20.2802f)
                    lineTo(12.3153f, 20.1301f)
                    curveTo(12.2647f, 20.0699f, 12.2077f, 20.0074f, 12.1455f, 19.9438f)
                    lineTo(12.0486f, 19.848f)
                    lineTo(11.999f, 19.802f)
                    lineTo(11.9073f, 19.8893f)
                    lineTo(11.8023f, 19.9973f)
                    lineTo(11.6846f, 20.1301f)
                    curveTo(10.7322f, 21.2638f, 9.7269f, 21.6707f, 8.5084f, 21.1968f)
                    lineTo(8.3329f, 21.1231f)
                    lineTo(7.2815f, 20.6121f)
                    lineTo(6.9691f, 20.4523f)
                    curveTo(6.4931f, 20.1923f, 6.2259f, 19.9433f, 5.9648f, 19.392f)
                    curveTo(5.69f, 18.8116f, 5.6715f, 18.2416f, 5.8048f, 17.5088f)
                    lineTo(5.8492f, 17.284f)
                    curveTo(5.8651f, 17.2089f, 5.879f, 17.1275f, 5.8906f, 17.0415f)
                    lineTo(5.909f, 16.87f)
                    lineTo(5.905f, 16.866f)
                    lineTo(5.8013f, 16.8522f)
                    lineTo(5.6548f, 16.839f)
                    lineTo(5.4809f, 16.8314f)
                    curveTo(3.9216f, 16.8032f, 2.9976f, 16.2166f, 2.6283f, 14.9537f)
                    lineTo(2.5793f, 14.7686f)
                    lineTo(2.2877f, 13.4954f)
                    curveTo(2.0526f, 12.3101f, 2.5234f, 11.3953f, 3.6509f, 10.71f)
                    lineTo(3.8449f, 10.5979f)
                    lineTo(4.0204f, 10.5053f)
                    curveTo(4.0892f, 10.4702f, 4.1617f, 10.4295f, 4.2362f, 10.3841f)
                    lineTo(4.391f, 10.283f)
                    lineTo(4.395f, 10.264f)
                    lineTo(4.3324f, 10.1562f)
                    lineTo(4.2516f, 10.031f)
                    lineTo(4.1496f, 9.8879f)
                    curveTo(3.2118f, 8.6418f, 3.1052f, 7.5525f, 3.873f, 6.4839f)
                    lineTo(3.9887f, 6.3314f)
                    lineTo(4.8124f, 5.3178f)
                    curveTo(5.6018f, 4.4028f, 6.6125f, 4.2106f, 7.8467f, 4.6771f)
                    lineTo(8.0545f, 4.761f)
                    lineTo(8.2355f, 4.8422f)
                    curveTo(8.3036f, 4.8739f, 8.3781f, 4.9051f, 8.4574f, 4.9352f)
                    lineTo(8.593f, 4.983f)
                    lineTo(8.629f, 4.966f)
                    lineTo(8.6626f, 4.8774f)
                    lineTo(8.7077f, 4.7394f)
                    lineTo(8.7537f, 4.5735f)
                    curveTo(9.1128f, 3.137f, 9.838f, 2.3305f, 11.1431f, 2.2224f)
                    lineTo(11.3335f, 2.2117f)
                    // This returns exactly to the start point, so close() adds no visible segment.
                    lineTo(12.7225f, 2.2125f)
                    close()
                    // Inner contour, running from the top to the left, bottom and right, i.e.
                    // counterclockwise on screen; inside it the winding is +1 − 1 = 0, so this
                    // region stays empty and only the band between the two edges is painted.
                    moveTo(12.6665f, 4.0117f)
                    // Top edge of the opening sits at y = 4.0117; with the outer top at 2.2125 the
                    // band is about 1.8 units thick here.
                    horizontalLineTo(11.3335f)
                    lineTo(11.1941f, 4.0219f)
                    curveTo(10.908f, 4.0591f, 10.7211f, 4.2135f, 10.5414f, 4.8536f)
                    lineTo(10.5f, 5.01f)
                    lineTo(10.4435f, 5.2158f)
                    curveTo(10.3385f, 5.5683f, 10.1799f, 5.965f, 9.9756f, 6.3501f)
                    curveTo(9.571f, 6.4951f, 9.1866f, 6.6823f, 8.8282f, 6.9082f)
                    curveTo(8.4065f, 6.8228f, 8.0044f, 6.6974f, 7.6688f, 6.5587f)
                    lineTo(7.3188f, 6.4037f)
                    curveTo(7.0699f, 6.2971f, 6.8834f, 6.2427f, 6.7357f, 6.2295f)
                    lineTo(6.6515f, 6.2264f)
                    curveTo(6.4739f, 6.2301f, 6.3566f, 6.3031f, 6.2433f, 6.419f)
                    lineTo(6.1754f, 6.4935f)
                    lineTo(5.3863f, 7.4658f)
                    lineTo(5.2916f, 7.5911f)
                    curveTo(5.1082f, 7.8555f, 5.0807f, 8.0912f, 5.4864f, 8.6665f)
                    lineTo(5.7146f, 8.9824f)
                    curveTo(5.9265f, 9.2921f, 6.139f, 9.6738f, 6.3125f, 10.0838f)
                    curveTo(6.1831f, 10.468f, 6.0915f, 10.8697f, 6.0424f, 11.2852f)
                    curveTo(5.7085f, 11.5742f, 5.3528f, 11.8218f, 5.0288f, 12.0059f)
                    lineTo(4.6865f, 12.189f)
                    curveTo(4.0696f, 12.5283f, 3.991f, 12.7522f, 4.0399f, 13.0701f)
                    lineTo(4.0533f, 13.1453f)
                    lineTo(4.3336f, 14.3657f)
                    lineTo(4.3741f, 14.5175f)
                    curveTo(4.4695f, 14.8248f, 4.6383f, 14.9915f, 5.3415f, 15.026f)
                    lineTo(5.7288f, 15.0405f)
                    curveTo(6.0998f, 15.0639f, 6.5268f, 15.1304f, 6.9519f, 15.2444f)
                    curveTo(7.1767f, 15.5934f, 7.4367f, 15.9176f, 7.7281f, 16.2118f)
                    curveTo(7.7447f, 16.7385f, 7.696f, 17.2518f, 7.6101f, 17.6571f)
                    curveTo(7.409f, 18.6062f, 7.5962f, 18.7591f, 7.9936f, 18.9565f)
                    lineTo(9.1197f, 19.5042f)
                    curveTo(9.239f, 19.5578f, 9.3456f, 19.594f, 9.4565f, 19.5926f)
                    lineTo(9.5236f, 19.587f)
                    curveTo(9.7046f, 19.5594f, 9.9051f, 19.4252f, 10.1939f, 19.1023f)
                    lineTo(10.4517f, 18.8074f)
                    curveTo(10.7084f, 18.5287f, 11.0363f, 18.233f, 11.4002f, 17.9704f)
                    lineTo(11.6981f, 17.9926f)
                    // Lowest point of the opening; against the outer dip at y = 19.802 the band is
                    // again about 1.8 units thick at the bottom.
                    lineTo(12.0f, 18.0f)
                    lineTo(12.3018f, 17.9925f)
                    lineTo(12.5999f, 17.9696f)
                    curveTo(12.9637f, 18.2328f, 13.2915f, 18.5286f, 13.5483f, 18.8074f)
                    lineTo(13.806f, 19.1023f)
                    curveTo(14.131f, 19.4656f, 14.344f, 19.59f, 14.5435f, 19.5926f)
                    lineTo(14.6096f, 19.5891f)
                    curveTo(14.6682f, 19.5822f, 14.7265f, 19.5659f, 14.7872f, 19.543f)
                    lineTo(14.8803f, 19.5042f)
                    lineTo(16.0063f, 18.9565f)
                    lineTo(16.1452f, 18.8829f)
                    curveTo(16.4445f, 18.7084f, 16.5658f, 18.4875f, 16.3898f, 17.6571f)
                    curveTo(16.3039f, 17.2518f, 16.2553f, 16.7385f, 16.2731f, 16.212f)
                    curveTo(16.5633f, 15.9176f, 16.8232f, 15.5934f, 17.0483f, 15.2428f)
                    curveTo(17.4737f, 15.13f, 17.9005f, 15.0638f, 18.2712f, 15.0405f)
                    lineTo(18.6584f, 15.026f)
                    curveTo(19.4698f, 14.9862f, 19.5698f, 14.7703f, 19.6663f, 14.3657f)
                    lineTo(19.9298f, 13.2243f)
                    curveTo(20.0204f, 12.8183f, 20.0252f, 12.5805f, 19.3134f, 12.189f)
                    lineTo(18.9711f, 12.0059f)
                    curveTo(18.6471f, 11.8218f, 18.2913f, 11.574f, 17.9577f, 11.2844f)
                    curveTo(17.9084f, 10.8697f, 17.8169f, 10.468f, 17.6869f, 10.0829f)
                    curveTo(17.8609f, 9.6737f, 18.0734f, 9.2921f, 18.2853f, 8.9823f)
                    lineTo(18.5135f, 8.6665f)
                    curveTo(18.9192f, 8.0912f, 18.8918f, 7.8555f, 18.7084f, 7.5911f)
                    lineTo(18.6634f, 7.5294f)
                    lineTo(17.8765f, 6.5554f)
                    curveTo(17.7356f, 6.384f, 17.6174f, 6.2613f, 17.4245f, 6.2327f)
                    lineTo(17.3484f, 6.2264f)
                    curveTo(17.1886f, 6.2231f, 16.9798f, 6.2758f, 16.6812f, 6.4037f)
                    lineTo(16.3313f, 6.5586f)
                    curveTo(15.9959f, 6.6972f, 15.5942f, 6.8223f, 15.1729f, 6.9067f)
                    curveTo(14.8131f, 6.6821f, 14.4278f, 6.4946f, 14.0224f, 6.351f)
                    curveTo(13.8278f, 5.9806f, 13.6741f, 5.6001f, 13.5693f, 5.2583f)
                    lineTo(13.4558f, 4.8438f)
                    curveTo(13.264f, 4.1664f, 13.0635f, 4.0394f, 12.7427f, 4.0155f)
                    lineTo(12.6665f, 4.0117f)
                    // Closing ends the opening, so the next moveTo starts a new contour instead of
                    // drawing a line from (12.6665, 4.0117).
                    close()
                    // Circle of radius 3.8 centred at (12, 12), drawn top, right, bottom, left,
                    // i.e. clockwise like the outer contour; inside the empty opening its winding
                    // is 0 + 1 = 1, so the disc is painted.
                    moveTo(12.0f, 8.2f)
                    // Each quarter arc is one cubic curve whose control points sit 2.0986 = 3.8 ×
                    // 0.5523 from the arc's end points along the tangents, the usual Bézier
                    // approximation of a circle.
                    curveTo(14.0986f, 8.2f, 15.8f, 9.9014f, 15.8f, 12.0f)
                    curveTo(15.8f, 14.0987f, 14.0986f, 15.8f, 12.0f, 15.8f)
                    curveTo(9.9013f, 15.8f, 8.2f, 14.0987f, 8.2f, 12.0f)
                    curveTo(8.2f, 9.9014f, 9.9013f, 8.2f, 12.0f, 8.2f)
                    close()
                    // Circle of radius 2 wound the other way (top, left, bottom, right), bringing
                    // the winding back to 1 − 1 = 0, so the centre is cut out and a ring 3.8 − 2 =
                    // 1.8 units wide remains.
                    moveTo(12.0f, 10.0f)
                    // Same circle approximation as above: 1.1046 = 2 × 0.5523.
                    curveTo(10.8954f, 10.0f, 10.0f, 10.8955f, 10.0f, 12.0f)
                    curveTo(10.0f, 13.1046f, 10.8954f, 14.0f, 12.0f, 14.0f)
                    curveTo(13.1045f, 14.0f, 14.0f, 13.1046f, 14.0f, 12.0f)
                    curveTo(14.0f, 10.8955f, 13.1045f, 10.0f, 12.0f, 10.0f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color.Black)
            )
        }.build()

        // Stored only after build() returns, so if building throws, the field stays null and the
        // next call builds again.
        cachedIcon = built
        return built
    }

}
