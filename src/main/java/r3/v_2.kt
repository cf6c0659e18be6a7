package r3

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** A font family made of the given fonts. */
fun v_2(fonts: List<Font>): FontFamily = FontFamily(fonts)
