package run

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import java.time.Duration
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import ru.vk.store.tv.app.presentation.MainActivity
import ru.vk.store.tv.app.presentation.MainScreen
import ru.vk.store.tv.app.presentation.WithBackend
import ru.vk.store.tv.app.presentation.installOnDevice

// Runs the app in its host on demand (README "Running the app"), not a test: App from the manifest, the
// launcher activity with the launcher intent (-Drun.link: a deep link as its data), the remote's keys
// (-Drun.keys=DPAD_RIGHT,ENTER: KeyEvent names) in turn; prints the texts on screen and in a shown dialog and writes a
// screenshot (-Drun.png). The backend stand-in answers in this JVM, as in the tests of the start (WithBackend).
@Config(qualifiers = "ru-w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostRun : WithBackend() {
    // Lets time pass (main looper and real threads alike) until the screen's texts have stayed the same for 2 s, or
    // the activity finishes (nothing destroys it here, so its screen would stay, as it was left, for ever).
    private fun settle(root: ViewRootForTest, screen: MainScreen): List<String> {
        var shown = emptyList<String>()
        var still = 0
        for (round in 1..300) {
            if (screen.activity.isFinishing) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.measureAndLayoutForTest() // Compose lays out on a draw, which Robolectric never makes.
            draw(screen.activity) // as a device draws each frame: Coil sizes an image's request from its painter's first draw
            val now = screen.texts()
            if (now == shown && ++still == 20) break
            if (now != shown) { shown = now; still = 0 }
            Thread.sleep(100)
        }
        return shown
    }

    private fun draw(activity: Activity) = activity.window.decorView.let { view ->
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false) // a TV has no touch screen: keys move the focus
        // -Drun.canInstall=true: the device lets the store install apps (else an install stops at the unknown-sources screen).
        shadowOf(app.packageManager).setCanRequestPackageInstalls(java.lang.Boolean.getBoolean("run.canInstall"))
        // -Drun.installed=com.example.tv.weather:3: the device has that package installed at that versionCode.
        System.getProperty("run.installed").orEmpty().ifEmpty { null }?.split(':')?.let { (pkg, code) ->
            installOnDevice(pkg, code.toLong())
        }
        val launch = (app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName))!!
        System.getProperty("run.link").orEmpty().ifEmpty { null }?.let { launch.data = Uri.parse(it) }
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().windowFocusChanged(true).get()
        // From here frames come as the clock passes each vsync. Unpaused, Robolectric moves the clock on for each frame
        // that asks for the next, so an endless animation (a progress ring) keeps the looper busy: idleFor never returns.
        ShadowChoreographer.setPaused(true)
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val screen = MainScreen(activity as MainActivity)
        var shown = settle(root, screen)
        for (key in System.getProperty("run.keys").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val code = KeyEvent::class.java.getField("KEYCODE_" + key.removePrefix("KEYCODE_")).getInt(null)
            // As the system hands a key to the focused window: to the activity, else to the window's focus search.
            activity.window.decorView.viewRootImpl.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            activity.window.decorView.viewRootImpl.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            shown = settle(root, screen)
        }
        shown.forEach { println("[screen] " + it.replace("\n", " ")) }
        if (activity.isFinishing) println("[finished] the activity finished")
        screen.dialogs().flatMap { screen.texts(it) }.forEach { println("[dialog] " + it.replace("\n", " ")) } // each a window of its own
        val bitmap = draw(activity)
        val png = File(System.getProperty("run.png").orEmpty().ifEmpty { "target/hostrun.png" }).absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[png] $png")
    }
}
