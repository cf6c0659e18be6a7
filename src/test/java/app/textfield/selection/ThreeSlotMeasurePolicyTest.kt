/*
 * Checks where ThreeSlotMeasurePolicy places three equal 10-dp boxes in a 200-dp-wide Layout with
 * a start padding of 4 dp and an end padding of 16 dp. Each child writes its x offset into a
 * shared array from onPlaced. The test compares that array only after the main looper has run
 * composition, measure and placement.
 */
package app.textfield.selection

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The three-slot row: the leading and trailing slots sit inside the start and end paddings, the center in the middle.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThreeSlotMeasurePolicyTest {

    @Test
    fun sideSlotsSitInsideTheirOwnSidesPadding() {
        // Indexed by child position, which the assertion reads as leading, trailing, center; the
        // array starts all zero, so a child that is never placed shows up as 0.
        val x = IntArray(3)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The center ignores the uneven paddings: centring between them would give 4 + (180 -
            // 10) / 2 = 89, but the expected value is (200 - 10) / 2 = 95.
            Layout(
                content = { repeat(3) { i -> Box(Modifier.size(10.dp).onPlaced { x[i] = it.positionInParent().x.toInt() }) } },
                modifier = Modifier.width(200.dp),
                measurePolicy = ThreeSlotMeasurePolicy(PaddingValues(start = 4.dp, end = 16.dp), 0.dp, null, null, null),
            )
        }
        // Composition and layout run on the main looper, so without this idle onPlaced never fires
        // and the array stays all zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // mdpi: 1 dp is 1 px. Leading at the start padding, trailing at 200 - 16 - 10, center at (200 - 10) / 2.
        assertEquals(listOf(4, 174, 95), x.toList())
    }
}
