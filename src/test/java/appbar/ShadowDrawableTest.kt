/*
 * Creates a ShadowDrawable under Robolectric, gives it bounds of 10 by 10 pixels and checks that
 * boundsReady then reads true.
 */
package appbar

import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app bar's shadow drawable.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShadowDrawableTest {

    @Test
    fun aShadowDrawableTakesItsBounds() {
        val drawable = ShadowDrawable()
        drawable.setBounds(0, 0, 10, 10)
        assertTrue(drawable.boundsReady)
    }
}
