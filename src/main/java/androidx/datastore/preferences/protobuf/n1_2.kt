package androidx.datastore.preferences.protobuf

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import app.di3.MainScreenDefaults
import app.di3.SettingsSectionsProvider
import app.miniapp.state.MainNavGraph
import app.navigation.FallbackSelector
import app.navigation.NavDisplayConfig
import app.navigation.NavDisposable
import app.navigation.NavGraphBuilder
import app.navigation.NavStateHolder
import app.navigation.NavigationController
import app.navigation.NavigationStateBundleWriter
import app.ui.itemlist.EntryRegistry
import java.util.UUID
import navigation.LocalEntryProvider
import navigation.LocalTabNavigationState
import ru.vk.store.lib.navigation.BackStackEntry
import ru.vk.store.lib.navigation.NavDisplayType
import ru.vk.store.lib.navigation.NavigationSnapshot
import settings.tv.ui.SettingsContentSection

/** MainActivity's root navigation display (the name MainActivity calls it by). */
object n1_2 {

    /**
     * Registers the main graph, binds [navigator] to the activity and then to a main stack that starts at
     * [startKeys] (or at the stack saved before a re-creation), and shows it.
     */
    @Composable
    @JvmStatic
    fun b(navigator: NavigationController, declaration: MainScreenDefaults, startKeys: List<NavKey>, autoUpdateEnabled: Boolean) {
        val autoUpdate = rememberUpdatedState(autoUpdateEnabled)
        // The settings tab's sections follow the flag (the auto-update tab shows only while it is set).
        @Suppress("UNCHECKED_CAST")
        val sections = remember { derivedStateOf { SettingsSectionsProvider(0, autoUpdate).invoke() as List<SettingsContentSection> } }
        val builder = remember(declaration) { NavGraphBuilder() }
        val provider = remember(declaration) {
            entryProvider<NavKey> { MainNavGraph(1, declaration, sections).invoke(FallbackSelector(EntryRegistry(this), builder)) }
        }
        // The graph block ran above, so the builder holds every title, display type, owner and tab graph.
        navigator.navConfig = NavDisplayConfig.of(builder)
        val activity = LocalActivity.current as ComponentActivity
        val backStack = remember { mutableStateListOf<BackStackEntry>() }
        DisposableEffect(navigator, activity) {
            // The activity is bound before the stack: setting the stack runs the commands queued before the bind.
            navigator.activity = activity
            navigator.savedStateRegistryOwner = activity
            val registry = activity.savedStateRegistry
            val snapshot = registry.consumeRestoredStateForKey("nested_navigation")?.getByteArray("snapshot")
                ?.let { navigator.protoSerializer.decodeFromByteArray(NavigationSnapshot.serializer(), it) }
            registry.registerSavedStateProvider("nested_navigation", NavigationStateBundleWriter(navigator))
            if (backStack.isEmpty()) {
                backStack.addAll(snapshot?.mainStack ?: startKeys.map { BackStackEntry(UUID.randomUUID().toString(), it) })
            }
            navigator.navigationBlocked = snapshot?.navigationBlocked ?: false
            navigator.navState = NavStateHolder(backStack)
            navigator.restoreSnapshot(snapshot)
            NavDisposable(navigator)
        }
        MainStack(navigator, backStack, provider)
    }

    /**
     * Shows the main stack: its top full screen (an entry with no display type, or a FULLSCREEN one) with,
     * over it, the OVERLAY entries above it (dialogs, bottom sheets). Back goes up.
     */
    @Composable
    private fun MainStack(navigator: NavigationController, backStack: List<BackStackEntry>, provider: (NavKey) -> NavEntry<NavKey>) {
        val config = navigator.navConfig
        val base = backStack.indexOfLast { config.displayTypeOf(it.navKey) != NavDisplayType.OVERLAY }.coerceAtLeast(0)
        BackHandler(enabled = backStack.size > 1) { navigator.navigateUp() }
        Box(modifier = Modifier.fillMaxSize()) {
            for (entry in backStack.drop(base)) {
                // A tab container reads its tabs' state and the graph's entries from these locals.
                key(entry.id) {
                    CompositionLocalProvider(
                        LocalTabNavigationState provides navigator.getOrCreateTabState(entry),
                        LocalEntryProvider provides provider,
                    ) { provider(entry.navKey).Content() }
                }
            }
        }
    }
}
