package app.util

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import listener.LifecycleOwnerRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The QR sign-in sheet registers itself with the SDK's UI listener when its dialog is built: an
// owner is followed once however often it registers, and leaves the listener when destroyed.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkStatHelperTest {

    private class Sheet : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun `an owner is followed once and dropped when destroyed`() {
        val sheet = Sheet()
        sheet.registry.currentState = Lifecycle.State.CREATED
        val key = LifecycleOwnerRegistry.OwnerKey(sheet)

        SdkStatHelper.registerLifecycleOwner(sheet, "VkSdkDialogFragment", null)
        SdkStatHelper.registerLifecycleOwner(sheet, "VkSdkDialogFragment", null)

        assertEquals(1, sheet.registry.observerCount)
        assertTrue(key in LifecycleOwnerRegistry.owners)

        sheet.registry.currentState = Lifecycle.State.DESTROYED

        assertFalse(key in LifecycleOwnerRegistry.owners)
    }
}
