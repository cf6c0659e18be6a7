/*
 * Composes probes inside and outside AppTheme and checks what the composition locals hold. The
 * first test copies each local into a var from inside the AppTheme content, idles the main looper
 * so composition runs, and then asserts on the copies. The second test shows that LocalPalette has
 * no usable default and throws when it is read without AppTheme around it.
 */
package app.theme

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.fonts.AppFonts
import ui.theme.colors.LightColorScheme

// Every screen's theme: what a screen composed inside AppTheme reads from ThemeProvider's locals.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeProviderTest {

    @Test
    fun screensInsideAppThemeReadItsPaletteTypeAndWindowClass() {
        // Filled only from inside composition; if the content never composes they stay null or -1,
        // and the later !! reads would throw.
        var palette: ThemeColors? = null
        var contentColor: Color? = null
        var widthSizeClass = -1
        var buttonText: TextStyle? = null
        var shell: ColorsV2? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                palette = LocalPalette.current
                contentColor = LocalContentColor.current
                widthSizeClass = DefaultLocals.localDefaults.current.widthSizeClass
                buttonText = LocalTypography.current.subheadline10
                shell = LocalColorsV2.current
            }
        }
        // The captures are filled only after this idle, because composition runs on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle()

        // The system is not dark here, so the palette is the light scheme, and text defaults to
        // its primary text colour.
        assertSame(LightColorScheme, palette)
        assertEquals(LightColorScheme.text.primary, contentColor)
        assertEquals(2, widthSizeClass)
        assertSame(AppFonts.family, buttonText!!.fontFamily)
        // The second colour set is derived from the same light palette, so its base background
        // equals the palette's primary background.
        assertEquals(LightColorScheme.background.primary, shell!!.background.base)
    }

    @Test
    fun aScreenOutsideAppThemeFailsOnItsFirstPaletteRead() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Both setContent and the idle sit inside assertThrows, so the failure is caught whichever
        // of them ends up running the composition.
        val failure = assertThrows(IllegalStateException::class.java) {
            activity.setContent { LocalPalette.current }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Matching the message ties the failure to the palette local rather than to any other
        // missing local.
        assertEquals("No palette", failure.message)
    }
}
