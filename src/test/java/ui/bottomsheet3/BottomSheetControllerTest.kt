/*
 * Checks the button row set up by BottomSheetController when only a positive text is given. Under
 * Robolectric the test builds by hand a row of positive button, divider and negative button, gives
 * the controller that row and a root holding it, then calls setupButtons.
 */
package ui.bottomsheet3

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.vk.store.tv.R

// The bottom sheet's controller and its button row.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomSheetControllerTest {

    @Test
    fun aSheetWithOnlyAPositiveTextShowsThatButtonAlone() {
        val context = RuntimeEnvironment.getApplication()
        // The DialogFragment is never shown; the controller only needs the views assigned below.
        val controller = BottomSheetController(DialogFragment())
        val row = LinearLayout(context)
        val divider = View(context).apply { id = R.id.buttons_divider }
        row.addView(TextView(context).apply { id = R.id.positive_button })
        row.addView(divider)
        row.addView(TextView(context).apply { id = R.id.negative_button })
        controller.root = FrameLayout(context).apply { addView(row) }
        controller.buttonsContainer = row
        // No negative text is set, so only the positive button has a label.
        controller.positiveText = "OK"

        controller.setupButtons()

        assertEquals("OK", controller.btnPositive.text.toString())
        assertEquals(View.GONE, controller.btnNegative.visibility)
        // A null parent means the divider was removed from the row, not merely hidden.
        assertNull(divider.parent)
    }
}
