/*
 * Renders real pixels with native graphics mode, using a white VkBlurContentView that holds a
 * 40x40 target view. ContentBrightnessManager samples the content under the target and passes a
 * result to the last callback only when the brightness changes. Each check first advances the main
 * looper by a second, which is longer than the sampling interval.
 */
package app.sensor2

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.vk.core.tool.view.vkblur.VkBlurContentView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Content brightness: a target over light content is told Light once, dark content gives Dark, and
 * an unchanged result is not sent again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentBrightnessManagerTest {

    @Test
    fun targetsHearTheBrightnessOfTheContentUnderThem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = VkBlurContentView(activity).apply { setBackgroundColor(Color.WHITE) }
        val target = View(activity)
        content.addView(target, FrameLayout.LayoutParams(40, 40))
        activity.setContentView(content, FrameLayout.LayoutParams(200, 200))
        shadowOf(Looper.getMainLooper()).idle()

        val results = mutableListOf<ContentBrightnessResult>()
        // The executor lambda runs each task right away on the calling thread. Results are
        // collected from the last callback.
        ContentBrightnessManager(content).observe(target, { it.run() }, {}, { results += it })
        // Software sampling runs at most every 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf(BrightnessMode.Light), results.map { it.brightness })

        // Nothing under the target changed: nothing more is sent.
        target.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(1, results.size)

        content.setBackgroundColor(Color.BLACK)
        // The target is moved by one pixel and the content is invalidated after the switch to
        // black, so the area under the target is sampled again.
        target.offsetLeftAndRight(1)
        content.invalidate()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf(BrightnessMode.Light, BrightnessMode.Dark), results.map { it.brightness })
    }
}
