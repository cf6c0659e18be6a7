package app.providers

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme

/** Material 3's default colour scheme, built from its light colour tokens, for the Java suppliers. */
object DefaultColorScheme {
    @JvmStatic
    fun light(): ColorScheme = lightColorScheme()
}
