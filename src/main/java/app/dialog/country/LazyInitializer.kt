/*
 * Supplies the bodies of several lazy values from one class: the id picks a branch, and target is
 * cast to the type that branch expects. Each branch builds or looks up one object, such as the
 * country picker's view model or a browser bridge chosen by whether data is available. A target of
 * the wrong type for its id makes invoke throw ClassCastException.
 */
package app.dialog.country

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.browser.bridge.BrowserBridge
import app.browser.bridge.HtmlGameBridge
import app.browser.presenters.HtmlGamePresenter
import app.detector.BraveTor
import app.di5.AppModule
import app.lifecycle2.AppLifecycleObserver
import app.localization.LanguageProvider
import app.localization.LocalizationComponent
import app.init.UnstableFlagChecker
import app.init.AppComponents
import app.webbridge2.MiniAppBridge
import com.google.android.gms.internal.play_billing.a6_2
import ru.vk.store.lib.bravetor.BraveTorRemoteConfig

/**
 * Initializers shared by several lazy values; [id] selects which one runs on [target].
 */
class LazyInitializer(private val id: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                // The view model comes from the fragment's own store, factory and creation extras,
                // so repeated calls return the same instance while that store lives.
                val fragment: Fragment = target as CountryPickerBottomSheet
                val viewModelProvider = ViewModelProvider(
                    fragment.viewModelStore,
                    fragment.defaultViewModelProviderFactory,
                    fragment.defaultViewModelCreationExtras
                )
                viewModelProvider[CountryPickerViewModel::class]
            }
            1 -> {
                val component = target as LocalizationComponent
                LanguageProvider(component.contextFactory, component.appContext, Build.VERSION.SDK_INT)
            }
            // Reads the third element; a list with fewer than three items throws
            // IndexOutOfBoundsException.
            2 -> (target as List<*>)[2] as Int
            3 -> {
                val browser = target as MiniAppBridge
                val bridge: BrowserBridge
                // When the session store's data provider is available, the store is used as an
                // HtmlGamePresenter inside an HtmlGameBridge; otherwise a plain BrowserBridge
                // wraps it.
                if (browser.sessionStore.dataProvider.isAvailable()) {
                    val presenter = browser.sessionStore as HtmlGamePresenter
                    bridge = HtmlGameBridge(presenter)
                } else {
                    bridge = BrowserBridge(browser.sessionStore)
                }
                bridge
            }
            4 -> {
                val component = target as AppComponents
                val appLifecycleObserver: AppLifecycleObserver = component.appLifecycleLib.observer
                val remoteConfig = component.secondLazy.value as BraveTorRemoteConfig
                val tunDetectedStateProvider = component.firstLazy.value as UnstableFlagChecker
                val braveTorStateObserver = component.thirdLazy.value
                BraveTor()
            }
            else -> a6_2.b((target as AppModule).application, "lib_network_settings_constraints")
        }
    }
}
