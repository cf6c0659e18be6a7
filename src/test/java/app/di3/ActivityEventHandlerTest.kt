/*
 * Runs ActivityEventHandler on a Robolectric MainActivity and checks the two side effects it
 * produces. A share event starts a chooser whose wrapped send intent carries the text, and a copy
 * event puts the text as the first clipboard item.
 */
package app.di3

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import app.events.ShareEvent
import app.uievent.CopyToClipboard
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vk.store.tv.app.presentation.MainActivity

// The activity-level events that MainActivityContent hands to the handler.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityEventHandlerTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()
    /**
     * The handler gets null and a no-op lambda as its second and third arguments; neither test
     * reads them.
     */
    private val handler = ActivityEventHandler(activity, null, {})

    @Test
    fun shareOpensAChooserWithTheText() {
        handler.invoke(MainScope(), ShareEvent("https://example.com/app"))
        // The started activity is the chooser, and the send intent sits inside it as EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://example.com/app", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun copyPutsTheTextOnTheClipboard() {
        // Only the copied text is asserted; the "link" label is not checked.
        handler.invoke(MainScope(), CopyToClipboard("link", "https://example.com/app"))
        val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("https://example.com/app", clip.getItemAt(0).text)
    }
}
