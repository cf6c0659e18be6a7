/*
 * Chooses the Compose button style from a feature flag. JvmName fixes the Java-facing class name
 * as ButtonThemeKt.
 */
@file:JvmName("ButtonThemeKt")

package ui.theme2

import androidx.compose.runtime.Composable
import app.button.style.ButtonDefaults
import app.market.FeatureFlags
import ui.BaseButtonStyle
import ui.button.ButtonStyle

@Composable
fun selectTheme(): BaseButtonStyle {
    // ButtonDefaults is returned when the flag's current value is true, and ButtonStyle otherwise.
    return if (FeatureFlags.newButtonStyle.current) {
        ButtonDefaults
    } else {
        ButtonStyle
    }
}
