/*
 * Draws a Material circular progress indicator with a test tag, taking its diameter and stroke
 * width from an IndicatorSize and its color from a Spacing.
 */
@file:JvmName("CircleProgress")

package app.compose3

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.semantics2.applyTestTag

@Composable
fun CircleProgress(
    modifier: Modifier = Modifier,
    spacing: Spacing,
    indicatorSizeParameters: IndicatorSize
) {
    // Diameter and stroke width arrive as unitless floats and are turned into dp only here.
    CircularProgressIndicator(
        modifier = modifier
            .applyTestTag("CIRCLE_PROGRESS_COMPONENT_TEST_TAG")
            .size(indicatorSizeParameters.getDiameter().dp),
        color = spacing.getValue(),
        strokeWidth = indicatorSizeParameters.getStrokeWidth().dp
    )
}
