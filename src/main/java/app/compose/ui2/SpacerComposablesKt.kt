package app.compose.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import k0.DpSizeModifiers
import androidx.compose.foundation.layout.Spacer

/**
 * The width or height is passed unchanged to the DpSizeModifiers helper.
 */
@Composable
fun SpacerWidth(width: Float) {
    Spacer(DpSizeModifiers.l(Modifier.Companion, width))
}

@Composable
fun SpacerHeight(height: Float) {
    Spacer(DpSizeModifiers.d(Modifier.Companion, height))
}

/** The same spacers for callers that give the size in whole dp or as a Dp. */
@Composable
fun SpacerWidth(width: Int) = SpacerWidth(width.toFloat())

@Composable
fun SpacerWidth(width: androidx.compose.ui.unit.Dp) = SpacerWidth(width.value)

@Composable
fun SpacerHeight(height: Int) = SpacerHeight(height.toFloat())

@Composable
fun SpacerHeight(height: androidx.compose.ui.unit.Dp) = SpacerHeight(height.value)
