/*
 * Hosts the whole TV app in one activity: onCreate installs the splash screen, attaches
 * browserFeature, starts the installing delegate and builds a Compose tree holding the factory
 * locals, the navigation host, the snackbar host and the event observers. MainViewModel supplies
 * the state (the auto-update flag), deeplink dispatch and snackbar events, while the activity
 * forwards intents and renders. A deeplink comes either from the launching intent, handled once
 * inside a LaunchedEffect, or later through onNewIntent. Screens look up components through create
 * and getFeature, which both go to manualFeatureProvider. Every lateinit field must be assigned
 * before onCreate runs, because onCreate reads them.
 */
package ru.vk.store.tv.app.presentation

import installdialogsapi.InstallingActivityDelegate
import delegate.ActivityDelegateFactory
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.datastore.preferences.protobuf.n1_2
import blocks.ComposedBlockFactoriesProvider
import blockslocals.LocalComposedBlockFactoriesProvider
import gardevex.AppComponents
import common.ViewModelFactoriesProvider
import common.WidgetViewModelFactoriesProvider
import kotlin.lazy
import app.ui.compose2.renderItems
import designsystem.AppTheme
import app.ui.factory.AppComponent
import app.ui.factory.ViewModelFactory
import featureprovider.ScopedFeatureProvider
import app.work.FeatureLocator
import logging.AppLogger
import app.di3.MainScreenDefaults
import app.di3.MainActivityContent
import app.di3.BaseActivity
import app.di3.AppNotificationContent
import modifiers.LocalItemModifier
import app.navigation.DeeplinkSource
import app.navigation.NavigationController
import ru.vk.store.feature.menu.tv.api.presentation.MenuDestination
import ru.vk.store.feature.splash.tv.api.presentation.SplashDestination
import ru.vk.store.lib.navigation.ExternalDeeplinkMode
import ru.vk.store.tv.R
import ui.snackbar.SnackbarPaddingLocal
import ui.snackbar.CmpSnackbarHostState
import ui.snackbar.showDefaultError
import snackbarui.AppSnackbarHost
import compose.modifier2.ThemedBackgroundModifier
import viewmodels.LocalViewModelFactoriesProvider
import widgets.LocalWidgetViewModelFactoriesProvider

/**
 * Android активити, точка входа в приложение.
 */
public class MainActivity : BaseActivity(), ViewModelFactory, ScopedFeatureProvider {

    /**
     * Taken from the activity's ViewModelStore, so the same instance survives configuration
     * changes while the Compose tree is rebuilt.
     */
    private val viewModel: MainViewModel by viewModels()
    /**
     * Built on first access, which happens in onCreate, so lifecycleFeatureFactory must be set by
     * then or the lazy block throws UninitializedPropertyAccessException.
     */
    private val lifecycleFeature: InstallingActivityDelegate by lazy {
        lifecycleFeatureFactory.create(this)
    }

    /**
     * These are assigned from outside before onCreate, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var manualFeatureProvider: FeatureLocator
    lateinit var navigator: NavigationController
    lateinit var navDeclarationFactory: MainScreenDefaults
    lateinit var viewModelFactoriesProvider: ViewModelFactoriesProvider
    lateinit var composedBlockFactoriesProvider: ComposedBlockFactoriesProvider
    lateinit var widgetViewModelFactoriesProvider: WidgetViewModelFactoriesProvider
    lateinit var browserFeature: AppComponents
    lateinit var lifecycleFeatureFactory: ActivityDelegateFactory

    /**
     * Collects eventFlow while this composable stays in composition, and restarts only if the view
     * model instance changes. The flow comes from a channel, so a restart never shows an event a
     * second time.
     */
    @Composable
    fun ObserveSnackbarEvents(hostState: CmpSnackbarHostState) {
        LaunchedEffect(viewModel) {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is SnackbarEvent.DefaultError -> hostState.showDefaultError()
                    is SnackbarEvent.InstallSuccess -> hostState.showAsyncImage(
                        url = event.iconUrl,
                        message = event.appName,
                        description = getString(R.string.message_app_installed)
                    )
                }
            }
        }
    }

    /**
     * The ViewModelFactory entry point uses the same locator as getFeature, so both return
     * whatever manualFeatureProvider resolves for the class.
     */
    override fun <T : AppComponent> create(modelClass: Class<T>): T {
        return manualFeatureProvider.getFeature(modelClass)
    }

    /** The screens look their components up through the activity ("Activity must implement ScopedFeatureProvider"). */
    override fun <T : AppComponent> getFeature(featureClass: Class<T>): T = manualFeatureProvider.getFeature(featureClass)

    /**
     * An IllegalStateException thrown during key dispatch is logged instead of crashing the app.
     * Returning true reports the key as consumed, so nothing else handles it.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return try {
            super.dispatchKeyEvent(event)
        } catch (e: IllegalStateException) {
            AppLogger.tag("TvMainActivity")
            AppLogger.error(e)
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        installSplashScreen()
        // With decor fitting turned off, the Compose content lays out edge to edge and must handle
        // insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Paired with detach in onDestroy, so the activity stays attached for its whole created
        // lifetime.
        browserFeature.attachable.attach(this)

        lifecycleFeature.onCreate()
        setContent {
            // The tree recomposes whenever the view model publishes a new MainViewState, and only
            // autoUpdateEnabled is read below.
            val state = viewModel.state.collectAsState()
            AppTheme {
                // Provides the item modifier and the three factory providers as composition
                // locals, so screens under this tree resolve blocks and view models without a
                // reference to the activity.
                renderItems(
                    LocalItemModifier provides { composed { ThemedBackgroundModifier(this, currentComposer, 0) } },
                    LocalComposedBlockFactoriesProvider provides composedBlockFactoriesProvider,
                    LocalViewModelFactoriesProvider provides viewModelFactoriesProvider,
                    LocalWidgetViewModelFactoriesProvider provides widgetViewModelFactoriesProvider
                ) {
                    val snackbarHost = SnackbarPaddingLocal.current
                    val dataString = intent.dataString
                    // Диплинк из интента открывается сразу в меню, если активити не восстанавливается
                    val openDeeplink = savedInstanceState == null && dataString != null

                    // Chooses the start destination. A fresh launch with data skips the splash and
                    // starts at MenuDestination, and the deeplink is handled on top of it. A
                    // restored activity or a launch without data starts at SplashDestination.
                    val navigationDestinations = listOf(
                        if (openDeeplink) {
                            MenuDestination
                        } else {
                            SplashDestination
                        }
                    )

                    Box(modifier = Modifier.fillMaxSize()) {
                        n1_2.b(
                            navigator,
                            navDeclarationFactory,
                            navigationDestinations,
                            state.value.autoUpdateEnabled
                        )
                        // Drawn after the navigation content inside the Box, so the snackbar sits
                        // above the screens in the top-right corner, inset by 28 dp.
                        AppSnackbarHost(modifier = Modifier.padding(28.dp).align(Alignment.TopEnd))
                    }

                    // The remembered callback stays stable for each view model and forwards to
                    // onStartActivityError, which queues SnackbarEvent.DefaultError.
                    MainActivityContent(
                        activity = this@MainActivity,
                        events = viewModel.appEvents,
                        onClick = remember(viewModel) { viewModel::onStartActivityError }
                    )

                    // Keyed on Unit, so it runs once when this content first composes. For
                    // example, a launch with data and FLAG_ACTIVITY_NEW_TASK gives a nonzero
                    // result for flags AND the flag, so the mode is NEW_TASK; without that flag
                    // the mode is DEFAULT. The !! holds because openDeeplink already requires
                    // dataString to be non-null.
                    LaunchedEffect(Unit) {
                        if (openDeeplink) {
                            viewModel.openDeeplink(
                                dataString!!,
                                DeeplinkSource.External(
                                    if ((intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
                                        ExternalDeeplinkMode.NEW_TASK
                                    } else {
                                        ExternalDeeplinkMode.DEFAULT
                                    }
                                )
                            )
                        }
                    }

                    // The installing delegate, the app notifications and the snackbar observer are
                    // composables, so they run only while this content is composed.
                    lifecycleFeature.ObserveInstallingErrorEvents()
                    AppNotificationContent(viewModel.snackbarEventQueue)
                    ObserveSnackbarEvents(snackbarHost)
                }
            }
        }
    }

    /**
     * Detaches before super.onDestroy, which undoes the attach from onCreate.
     */
    override fun onDestroy() {
        browserFeature.attachable.detach(this)
        super.onDestroy()
    }

    /**
     * Handles intents delivered to the activity while it is already running. Any intent with data
     * is dispatched at once, using the same flag-to-mode rule as the launch path. An intent
     * without data is ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.dataString?.let {
            viewModel.openDeeplink(
                it,
                DeeplinkSource.External(
                    if ((intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
                        ExternalDeeplinkMode.NEW_TASK
                    } else {
                        ExternalDeeplinkMode.DEFAULT
                    }
                )
            )
        }
    }
}
