/*
 * Reads button palettes and text colour specs inside AppTheme and stores each result in a map
 * under a case name. After the looper idles, it compares them with the text colours of the palette
 * captured in the same composition. ButtonPalette.CustomPalette wraps a base palette with an
 * optional disabled content colour. The ColorSpec cases are compared against value.toLong() rather
 * than against a Color.
 */
package app.ui.button

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import app.theme.LocalPalette
import app.theme.ThemeColors
import app.ui.compose6.ColorSpec
import designsystem.AppTheme
import j2.BoxedColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Every screen's theme: buttons and texts take their colours from the palette that AppTheme provides,
// and the custom wrappers override only what they are given.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ButtonPaletteThemeTest {

    @Test
    fun buttonPalettesAndTextColorsFollowTheThemeAndTheirOverrides() {
        val red = Color.Red
        var palette: ThemeColors? = null
        // Typed Any because the button cases store a Color and the ColorSpec cases store a Long;
        // assertEquals uses equals, so each expected value must have the same type as the stored
        // one.
        val seen = mutableMapOf<String, Any>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                palette = LocalPalette.current
                seen["defaultContent"] = DefaultPalette.getContentColor()
                seen["defaultDisabled"] = DefaultPalette.getDisabledContentColor()
                seen["transparentBackground"] = TransparentPalette.getBackground()
                seen["customDisabled"] = ButtonPalette.CustomPalette(DefaultPalette, red).getDisabledContentColor()
                // A null override makes the wrapper fall back to the base palette's disabled
                // colour, which for DefaultPalette is the tertiary text colour.
                seen["customKeepsBase"] = ButtonPalette.CustomPalette(DefaultPalette, null).getDisabledContentColor()
                // The override replaces only the disabled content colour, so the background still
                // comes from TransparentPalette and stays transparent.
                seen["customBackground"] = ButtonPalette.CustomPalette(TransparentPalette, red).getBackground()
                seen["secondaryText"] = ColorSpec.SecondaryColor.resolveColor()
                seen["customText"] = ColorSpec.Custom(customColor = BoxedColor(red.value.toLong())).resolveColor()
                // No customColor is given, so resolution falls back to the base spec, here
                // tertiary.
                seen["customFallsBack"] = ColorSpec.Custom(base = ColorSpec.TertiaryColor).resolveColor()
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The expected colours are read from the palette captured in the same composition, not
        // from a fixed scheme.
        val text = palette!!.text
        assertEquals(text.primary, seen["defaultContent"])
        assertEquals(text.tertiary, seen["defaultDisabled"])
        assertEquals(Color.Transparent, seen["transparentBackground"])
        // The override replaces only the disabled content colour; without one the base's stays.
        assertEquals(red, seen["customDisabled"])
        assertEquals(text.tertiary, seen["customKeepsBase"])
        assertEquals(Color.Transparent, seen["customBackground"])
        assertEquals(text.secondary.value.toLong(), seen["secondaryText"])
        assertEquals(red.value.toLong(), seen["customText"])
        assertEquals(text.tertiary.value.toLong(), seen["customFallsBack"])
    }
}
