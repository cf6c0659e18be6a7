// Stand-in: Compose Material 2 (androidx.compose.material) is not served by the registry; this
// replacement of its CircularProgressIndicator hands on to Material 3's.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.CircularProgressIndicator as Material3CircularProgressIndicator

@Composable
fun CircularProgressIndicator(modifier: Modifier, color: Color, strokeWidth: Dp) {
    Material3CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = strokeWidth)
}
