package screennavigation

import android.app.Application
import app.navigation2.DeeplinkRouter
import app.ui.factory.AppComponent

/**
 * The screen navigation feature of the main screen scope (MainComponent case 29): the application
 * and the screen's router.
 */
internal class ScreenNavigationFeature(
    private val application: Application,
    private val router: DeeplinkRouter,
) : AppComponent
