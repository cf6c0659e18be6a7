package app.textfield.selection

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.foundation.layout.PaddingValues

/**
 * Measure policy for a row with three slots.
 * It measures:
 *   1) the two side slots (measurables 0 and 1)
 *   2) the center slot (measurable 2) in the remaining space
 */
class ThreeSlotMeasurePolicy(
    val paddingValues: PaddingValues,  // Outer padding of the slot container
    val spacing: Dp,                   // Gap between side slots and center slot
    val leadingContent: Any?,          // When present, adds spacing after the leading slot
    val trailingContent: Any?,         // When present, adds spacing after the leading slot
    val centerContent: Any?,           // When present, adds spacing before the trailing slot
) : MeasurePolicy {

    /**
     * Expects at least three measurables in the order leading, trailing, center. Fewer throws
     * IndexOutOfBoundsException.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // ---------------------------------------------------------
        // 1) Resolve the side paddings paired with the leading and
        //    trailing slots depending on layout direction (LTR or RTL)
        // ---------------------------------------------------------
        val startPadding: Dp
        val endPadding: Dp

        // The when covers every LayoutDirection, so both paddings are always assigned before use.
        when (layoutDirection) {
            LayoutDirection.Ltr -> {
                startPadding = paddingValues.calculateLeftPadding(layoutDirection)
                endPadding = paddingValues.calculateRightPadding(layoutDirection)
            }

            LayoutDirection.Rtl -> {
                startPadding = paddingValues.calculateRightPadding(layoutDirection)
                endPadding = paddingValues.calculateLeftPadding(layoutDirection)
            }
        }

        // ---------------------------------------------------------
        // 2) Convert Dp to Px using roundToPx()
        // ---------------------------------------------------------
        val startPaddingPx = startPadding.roundToPx()
        val endPaddingPx = endPadding.roundToPx()
        val topPaddingPx = paddingValues.calculateTopPadding().roundToPx()
        // Top and bottom padding do not depend on direction. When they exceed maxHeight,
        // innerHeight goes negative, hence the clamp in childConstraints.
        val bottomPaddingPx = paddingValues.calculateBottomPadding().roundToPx()

        // Height available for children after applying top & bottom padding
        val innerHeight = constraints.maxHeight - topPaddingPx - bottomPaddingPx

        // Constraints used for leading, trailing, and center slots:
        // - minWidth = 0, minHeight = 0
        // - maxHeight = inner height, clamped to 0 to avoid negative constraints
        val childConstraints = constraints.copy(
            minWidth = 0,
            minHeight = 0,
            maxHeight = innerHeight.coerceAtLeast(0)
        )

        // ---------------------------------------------------------
        // 3) Measure leading and trailing side slots
        // ---------------------------------------------------------
        val leadingPlaceable = measurables[0].measure(childConstraints)
        // Side slots are measured first because the center's max width depends on their widths.
        // Each measurable may be measured only once per pass.
        val trailingPlaceable = measurables[1].measure(childConstraints)

        // Rounded once and reused, so both sides reserve the same pixel gap.
        val spacingPx = spacing.roundToPx()

        // Width reserved by leading slot:
        //  - padding
        //  - leading width
        //  - spacing (if leadingContent or trailingContent exists)
        val leadingWidth =
            startPaddingPx +
                    leadingPlaceable.width +
                    if (leadingContent != null || trailingContent != null) spacingPx else 0

        // Width reserved by trailing slot:
        //  - trailing width
        //  - padding
        //  - spacing (if centerContent exists)
        val trailingWidth =
            endPaddingPx +
                    trailingPlaceable.width +
                    if (centerContent != null) spacingPx else 0

        // ---------------------------------------------------------
        // 4) Remaining center width =
        //    total width minus largest side slot width (times 2)
        // ---------------------------------------------------------
        // Clamped to 0 to avoid negative constraints.
        val centerWidth =
            (constraints.maxWidth - 2 * maxOf(leadingWidth, trailingWidth))
                .coerceAtLeast(0)

        // ---------------------------------------------------------
        // 5) Measure center slot
        // ---------------------------------------------------------
        val centerConstraints = childConstraints.copy(
            minWidth = 0,
            maxWidth = centerWidth
        )

        // Subtracting twice the wider side leaves equal room on both sides, so the center can sit
        // at the middle of the full width. For example, maxWidth 360 with sides 48 and 64 gives
        // 360 - 2*64 = 232.
        val centerPlaceable = measurables[2].measure(centerConstraints)

        // ---------------------------------------------------------
        // 6) Overall height = max child height + padding,
        //    constrained to the incoming constraints
        // ---------------------------------------------------------
        val height = constraints.constrainHeight(
            maxOf(
                leadingPlaceable.height,
                trailingPlaceable.height,
                centerPlaceable.height
            ) + topPaddingPx + bottomPaddingPx
        )

        // The row always takes the full max width. The center and trailing x values are computed
        // from it, and placeRelative mirrors them in RTL.
        val width = constraints.maxWidth

        // ---------------------------------------------------------
        // 7) Place children:
        //    - Leading slot
        //    - Center slot (centered vertically)
        //    - Trailing slot
        // ---------------------------------------------------------
        return layout(width, height) {

            // Leading child placed at the start padding
            leadingPlaceable.placeRelative(
                x = startPaddingPx,
                y = (height - leadingPlaceable.height) / 2
            )

            // Center child centered horizontally and vertically
            centerPlaceable.placeRelative(
                x = (width - centerPlaceable.width) / 2,
                y = (height - centerPlaceable.height) / 2
            )

            // Trailing placed at (width - endPadding - trailing width)
            trailingPlaceable.placeRelative(
                x = width - endPaddingPx - trailingPlaceable.width,
                y = (height - trailingPlaceable.height) / 2
            )
        }
    }
}
