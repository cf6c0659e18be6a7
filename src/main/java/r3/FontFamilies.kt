package r3

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** A font family made of the given fonts. */
fun fontFamilyOf(fonts: List<Font>): FontFamily = FontFamily(fonts)
