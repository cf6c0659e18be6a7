/*
 * Shows CountryPickerBottomSheet on a set-up FragmentActivity and checks that its dialog is
 * showing.
 */
package app.dialog.country

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The sign-in country picker, shown as a bottom sheet.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryPickerBottomSheetTest {

    @Test
    fun thePickerOpens() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = CountryPickerBottomSheet()
        sheet.show(activity.supportFragmentManager, null)
        // show commits the fragment asynchronously, so the main looper is idled to create the
        // dialog; dialog!! throws if it was not created.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.dialog!!.isShowing)
    }
}
