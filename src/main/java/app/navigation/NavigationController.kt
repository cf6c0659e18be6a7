/*
 * Keeps the app's screen history for a Compose UI and turns navigation commands into changes to
 * that history or into Android activity calls. The main stack lives in the bound NavStateHolder.
 * Each main entry whose key has a tab graph gets a BackStackSnapshot in tabStates, keyed by that
 * entry's index in the main stack; the snapshot holds a tab history and one entry list per tab.
 * Callers go through dispatch, or through navigate and navigateUp, which drops commands while
 * navigation is blocked, runs them at once when an activity and a stack are bound, and otherwise
 * queues them. Set activity before stackState, since only the stackState setter drains the queue;
 * takeSnapshot and restoreSnapshot save and rebuild the nested tab state.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import javax.inject.Provider
import app.logging.AppLogger
import androidx.navigation.NavController
import androidx.savedstate.SavedStateRegistryOwner
import app.navigation4.AppNavigator
import app.navigation4.SerializerFactory
import kotlinx.serialization.protobuf.ProtoBuf
import androidx.navigation3.runtime.NavKey
import app.ui.itemlist.NavBackStack
import kotlin.lazy
import kotlin.collections.listOf
import java.util.LinkedList
import java.util.UUID
import ru.vk.store.lib.navigation.BackStackEntry
import ru.vk.store.lib.navigation.NavDisplayType
import ru.vk.store.lib.navigation.NavigationSnapshot
import ru.vk.store.lib.navigation.NestedSnapshot
import ru.vk.store.lib.navigation.TabStackSnapshot

/**
 * Owns the queue of pending commands and the per-container tab states, and applies every command
 * to the main stack of whatever NavStateHolder is currently bound.
 */
class NavigationController internal constructor(
    @JvmField val protoSerializer: ProtoBuf,
    serializerFactory: SerializerFactory,
    backStackResolver: BackStackResolver,
    private val deeplinkDispatcherProvider: Provider<NavDeeplinkHandler>,
) {

    var activity: Activity? = null
    /**
     * The provider is resolved on first access only, and the same handler is returned on every
     * later access.
     */
    internal val deeplinkDispatcher by lazy {
        deeplinkDispatcherProvider.get()
    }
    var navController: NavController? = null
    var stackState: NavStateHolder? = null
        set(value) {
            // The value is stored before the queue drains, because handleCommand reads stackState
            // and returns without doing anything while it is null.
            field = value
            // Commands queued before the bind run once both the activity and the stack are bound.
            while (activity != null && value != null && pendingCommands.isNotEmpty()) handleCommand(pendingCommands.poll()!!)
        }
    /**
     * Delegates to stackState through the property reference, so assigning navState runs the
     * setter above and drains the queue in the same way.
     */
    var navState: NavStateHolder? by this::stackState
    var savedStateRegistryOwner: SavedStateRegistryOwner? = null
    /**
     * While true, dispatch drops every command except CloseApp and MinimizeApp; the flag is also
     * written into takeSnapshot's result.
     */
    var navigationBlocked: Boolean = false
    /**
     * FIFO queue: dispatch offers commands here before the bind, and the stackState setter polls
     * them in arrival order. Drained commands go straight to handleCommand, so the blocked check
     * is not repeated for them.
     */
    private val pendingCommands = LinkedList<NavigationCommand>()

    sealed class NavigationCommand {
        data object CloseApp : NavigationCommand()
        data object ClearAllBackStacks : NavigationCommand()
        data object MinimizeApp : NavigationCommand()
        data class OpenInstalledApp(val packageName: String) : NavigationCommand()
        data class OpenInstalledTvApp(val packageName: String) : NavigationCommand()
        class OpenActivity : NavigationCommand()
        class OpenAppSettings : NavigationCommand()
        data class ToNavKey(
            val navKey: NavKey,
            val clearDestinationStack: Boolean = false,
        ) : NavigationCommand()
        class PopNested : NavigationCommand()
        data object Up : NavigationCommand()
    }

    @JvmField var navConfig: NavDisplayConfig = NavDisplayConfig.DEFAULT
    /**
     * Maps a main-stack index to the tab state of the container at that index. popTop removes the
     * state at the top index before removing the entry, which keeps these indexes aligned with the
     * stack.
     */
    @JvmField val tabStates = LinkedHashMap<Int, BackStackSnapshot>()


    /** Перейти к экрану по ключу навигации. */
    fun navigate(navKey: AppNavigator) {
        // Goes through dispatch, so the blocked check and the queueing before the bind apply to
        // this call too.
        dispatch(NavigationCommand.ToNavKey(navKey = navKey))
    }

    /**
     * If target is one of the container's tab keys, the method switches tabs: a different tab is
     * moved to the top of the tab history, and the current tab is reset to its root. Any other key
     * is pushed onto the current tab's entry list. For example, with tabs {Home, Search},
     * navigating to Details appends a fresh Details entry to the list of the current tab.
     */
    private fun navigateInTab(state: BackStackSnapshot, target: NavKey) {
        val currentTab = state.topKey() ?: return
        val stack = state.entriesByNav[currentTab] ?: return
        if (state.entriesByNav.keys.contains(target)) {
            if (currentTab != target) {
                moveTabToTop(state, target)
            } else {
                selectTab(state, target)
            }
            return
        }
        stack.add(createBackStackEntry(target))
    }

    /**
     * Returns null when no stack is bound. Tab states whose index is no longer in the main stack
     * are dropped, and each nested part is tagged with its container key so that restoreSnapshot
     * can match it again by key.
     */
    fun takeSnapshot(): NavigationSnapshot? {
        val holder = stackState ?: return null
        val mainStack = holder.backStack
        val nested = tabStates.mapNotNull { (index, state) ->
            val container = mainStack.getOrNull(index)?.navKey ?: return@mapNotNull null
            NestedSnapshot(
                container = container,
                history = state.backStack.toList(),
                tabStacks = state.entriesByNav.map { (tab, stack) ->
                    TabStackSnapshot(
                        tab = tab,
                        stack = stack.toList()
                    )
                }
            )
        }
        return NavigationSnapshot(
            mainStack.toList(),
            nested,
            navigationBlocked
        )
    }

    /**
     * Returns null if the entry is not on the bound stack or its key has no tab graph. In that
     * case the return inside getOrPut leaves the function before anything is stored, so no null
     * state is ever put into tabStates.
     */
    fun getOrCreateTabState(entry: BackStackEntry): BackStackSnapshot? {
        val holder = stackState ?: return null
        val index = holder.backStack.indexOf(entry)
        if (index == -1) return null
        return tabStates.getOrPut(index) {
            navConfig.animationsOf(entry.navKey)
                ?.let { createTabState(it, entry.navKey) }
                ?: return null
        }
    }

    /**
     * Only runs while a stack is bound; dispatch and the stackState setter make sure of that
     * before calling here.
     */
    private fun handleCommand(command: NavigationCommand) {
        val holder = stackState ?: return
        val mainStack = holder.backStack
        AppLogger.logger.setTag("NAVIGATION_SAFE_TAG")
            .debug(
                "NavigationCommand.$command; backStackSize=${mainStack.size}, " +
                        "top=${mainStack.lastOrNull()?.navKey}"
            )
        when (command) {
            is NavigationCommand.Up -> {
                // Up works from the inside out: first pop inside the active tab, then step back in
                // the tab history, and only then pop the main stack.
                val currentTabSnapshot = getTopTabState(mainStack)
                if (currentTabSnapshot == null) {
                    handleUp(mainStack)
                    return
                }
                val nestedHistory = currentTabSnapshot.backStack
                val activeTab = currentTabSnapshot.topKey()
                val currentTab = activeTab?.let { currentTabSnapshot.entriesByNav[it] }
                // A tab list of size 1 holds only its root, so Up never empties a tab.
                if (currentTab != null && currentTab.size > 1) {
                    currentTab.removeAt(currentTab.lastIndex)
                    return
                }
                if (nestedHistory.items.size <= 1) {
                    handleUp(mainStack)
                    return
                }
                if (nestedHistory.items.size <= 1) {
                    handleUp(mainStack)
                    return
                }
                // The tab key is read before the history pop and is then passed to selectTab,
                // which resets that tab's list to its root.
                val previousTab = currentTabSnapshot.topKey() ?: return
                nestedHistory.removeAt(nestedHistory.lastIndex)
                selectTab(currentTabSnapshot, previousTab)
            }

            is NavigationCommand.ToNavKey -> {
                val target = command.navKey

                // Moving to a non-overlay screen first removes the overlay entries on top, but
                // never removes the bottom entry.
                if (navConfig.displayTypeOf(target) != NavDisplayType.OVERLAY) {
                    while (
                        mainStack.size > 1 &&
                        navConfig.displayTypeOf(mainStack.last().navKey) == NavDisplayType.OVERLAY
                    ) {
                        popTop(mainStack)
                    }
                }

                // Decorators are looked up by the target's class rather than by its value, so
                // every key of one class shares a container and tab.
                val decorator = navConfig.decorators[target::class]
                if (decorator == null) {
                    val container = navConfig.animationsOf(target)
                    if (container != null) {
                        val last = mainStack.lastOrNull()
                        // Pushing the same container twice in a row is refused, so the container
                        // on top never has a duplicate directly below it.
                        if (last?.navKey == target) {
                            AppLogger.logger.setTag("NAVIGATION_SAFE_TAG")
                                .debug("navigate to container=$target already on top; ignored")
                            return
                        }

                        val newEntry = createBackStackEntry(target)
                        mainStack.add(newEntry)
                        getOrCreateTabState(newEntry)
                        return
                    }
                    val topNestedTab = getTopTabState(mainStack)
                    // Only keys without a display type are pushed inside the top container's
                    // current tab; keys with a display type fall through to the main stack.
                    if (topNestedTab != null && navConfig.displayTypeOf(target) == null) {
                        navigateInTab(state = topNestedTab, target = target)
                        return
                    }
                    val isNestedTab = tabStates.values.any { state ->
                        target in state.entriesByNav.keys
                    }
                    // A key that is a tab of some nested state is ignored while its container is
                    // not on top, so tab keys never become main-stack entries.
                    if (isNestedTab) {
                        return
                    }
                    mainStack.add(createBackStackEntry(target))
                    return
                }
                val container = decorator.container
                val targetTab = decorator.tab
                val currentTabSnapshot = getTopTabState(mainStack)
                if (currentTabSnapshot != null) {
                    val state = currentTabSnapshot
                    val tabStacks = state.entriesByNav

                    if (state.topNavKey == container) {
                        // If the target is not a tab key and belongs to a tab other than the
                        // active one, that tab is brought forward and its list becomes just the
                        // target. For example, with tab Search active, a decorated Details that
                        // belongs to tab Home moves Home to the top of the history and resets
                        // Home's list to [Details].
                        if (target !in tabStacks.keys && targetTab != null && targetTab != state.topKey()) {
                            val childList = tabStacks[targetTab] ?: return
                            moveTabToTop(state, targetTab)
                            replaceStackWith(childList, target)
                            return
                        }
                        navigateInTab(
                            state = state,
                            target = target,
                        )
                        return
                    }
                }

                // If the decorated target is not itself a tab, it is opened inside a new container
                // entry under targetTab.
                if (targetTab != target) {
                    navigateNested(
                        mainStack = mainStack,
                        container = container,
                        tabTarget = targetTab,
                        subKey = target
                    )
                    return
                }
                val graph = navConfig.animationsOf(container)
                if (graph != null) {
                    // If the target is itself a tab, the new container opens on that tab with its
                    // root screen.
                    val startTarget = graph.tabs[target]
                    if (startTarget != null) {
                        navigateNested(
                            mainStack = mainStack,
                            container = container,
                            tabTarget = target,
                            subKey = startTarget
                        )
                        return
                    }
                }
            }

            is NavigationCommand.PopNested -> {
                val containerIndex = mainStack.lastIndex
                if (containerIndex <= 0) return
                // У команды нет обработчика вложенного стека, поэтому она всегда завершается ошибкой
                throw NullPointerException()
            }

            is NavigationCommand.OpenActivity -> {
                if (activity == null) return

                runCatching {
                    // У команды нет назначения, поэтому запуск всегда завершается ошибкой
                    throw NullPointerException("activityDestination")
                }.onFailure { throwable ->
                    AppLogger.logger.setTag("NAVIGATION_SAFE_TAG")
                        .error(throwable, "Failed to start activity for destination=null")
                }
            }

            is NavigationCommand.OpenInstalledApp -> {
                val activityContext = activity ?: return
                val packageName = command.packageName
                val launchIntent = activityContext.packageManager
                    .getLaunchIntentForPackage(packageName)

                if (launchIntent == null) {
                    AppLogger.logger.setTag("NAVIGATION_SAFE_TAG")
                        .warn("No launch intent for package=$packageName, app may be uninstalled")
                    return
                }

                runCatching {
                    activityContext.startActivity(launchIntent)
                }.onFailure { throwable ->
                    AppLogger.logger.setTag("NAVIGATION_SAFE_TAG")
                        .error(throwable, "Failed to start installed app package=$packageName")
                }
            }

            is NavigationCommand.OpenInstalledTvApp -> {
                val activityContext = activity ?: return
                val packageName = command.packageName
                val launchIntent = activityContext.packageManager
                    .getLeanbackLaunchIntentForPackage(packageName)

                if (launchIntent == null) {
                    AppLogger.logger.setTag("NAVIGATION_SAFE_TAG")
                        .warn("No TV launch intent for package=$packageName, app may be uninstalled")
                    return
                }

                runCatching {
                    activityContext.startActivity(launchIntent)
                }.onFailure { throwable ->
                    AppLogger.logger.setTag("NAVIGATION_SAFE_TAG")
                        .error(throwable, "Failed to start installed TV app package=$packageName")
                }
            }

            is NavigationCommand.OpenAppSettings -> {
                // Opens the system app-details settings page for this app's own package, using a
                // "package:" URI.
                activity?.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", activity?.packageName, null)
                    }
                )
            }

            // true lets the task move to the back even when this activity is not the root of its
            // task.
            NavigationCommand.MinimizeApp -> activity?.moveTaskToBack(true)
            NavigationCommand.CloseApp -> activity?.finishAndRemoveTask()
            NavigationCommand.ClearAllBackStacks -> {
                while (mainStack.size > 1) {
                    popTop(mainStack)
                }
                tabStates.clear()
                // Mended: the kept root lost its tabs with the clear, so a screen opened in it right after
                // (a deep link's details page on the menu) was ignored; it starts again with fresh tabs.
                mainStack.firstOrNull()?.let { getOrCreateTabState(it) }
            }
        }
    }

    /**
     * Only the entry on top can own the active tab state. An empty stack gives index -1, and no
     * state is ever stored under -1, so the result is null.
     */
    private fun getTopTabState(mainStack: MutableList<BackStackEntry>): BackStackSnapshot? {
        val containerIndex = mainStack.lastIndex
        return tabStates[containerIndex]
    }

    /**
     * Up never pops the bottom two entries: at size 3 it pops to 2, and at size 2 or less it
     * finishes the activity instead.
     */
    private fun handleUp(mainStack: SnapshotStateList<BackStackEntry>) {
        if (mainStack.size > 2) {
            popTop(mainStack)
            AppLogger.logger.setTag("NAVIGATION_SAFE_TAG")
                .debug("handleUpMain; backStackSize=" + mainStack.size)
        } else {
            AppLogger.logger.setTag("NAVIGATION_SAFE_TAG")
                .debug("handleUpMain; backStackSize=" + mainStack.size + ", finishing activity")
            activity?.finish()
        }
    }


    /**
     * Rebuilds tabStates for the stack that is already bound; the main stack itself is not
     * changed. Saved nested parts are matched to entries by container key and each part is used
     * only once, so two entries with the same container key take saved parts in order.
     */
    fun restoreSnapshot(snapshot: NavigationSnapshot?) {
        val holder = stackState ?: return
        val mainStack = holder.backStack
        val nestedSnapshots = snapshot?.nested.orEmpty().toMutableList()
        mainStack.forEachIndexed { index, entry ->
            val graph = navConfig.animationsOf(entry.navKey) ?: return@forEachIndexed
            val nestedTabs = graph.tabs
            val nestedSnapshot = nestedSnapshots.firstOrNull { candidate ->
                candidate.container == entry.navKey
            }
            if (nestedSnapshot != null) {
                nestedSnapshots.remove(nestedSnapshot)
            }
            val state = if (nestedSnapshot != null) {
                val savedStacks = nestedSnapshot.tabStacks.associate { saved ->
                    saved.tab to saved.stack
                }
                // Every tab of the current graph gets a list: the saved list if it is non-empty,
                // otherwise a fresh root entry. Tabs saved but no longer in the graph are dropped.
                val tabStacks = nestedTabs.mapValues { (tab, root) ->
                    val savedStack = savedStacks[tab]
                        ?.takeIf { saved -> saved.isNotEmpty() }
                    if (savedStack != null) {
                        mutableStateListOf(*savedStack.toTypedArray())
                    } else {
                        mutableStateListOf(createBackStackEntry(root))
                    }
                }
                // Tab keys the graph no longer has are filtered out; if none are left, the history
                // falls back to the start key. For example, with graph tabs {A, B}, a saved
                // history [A, X, B] becomes [A, B], and [X] becomes [startKey].
                val history = nestedSnapshot.history
                    .filter { key ->
                        key in nestedTabs.keys
                    }
                    .takeIf { keys -> keys.isNotEmpty() }
                    ?: listOf(graph.startKey)
                BackStackSnapshot(
                    topNavKey = entry.navKey,
                    backStack = NavBackStack(*history.toTypedArray()),
                    entriesByNav = tabStacks.toMutableMap()
                )
            } else {
                createTabState(graph, entry.navKey)
            }
            tabStates[index] = state
        }
    }

    /**
     * Returns true if the key is the top main entry, the active tab of the top container, or the
     * top screen in that tab's list. Returns false when nothing is bound or the stack is empty.
     */
    fun isNavKeyActive(navKey: AppNavigator): Boolean {
        val holder = stackState ?: return false
        val mainStack = holder.backStack
        val currentTop = mainStack.lastOrNull()?.navKey ?: return false
        if (currentTop == navKey) return true
        val currentTabState = getTopTabState(mainStack) ?: return false
        val activeTab = currentTabState.topKey() ?: return false
        if (activeTab == navKey) return true
        return currentTabState.entriesByNav[activeTab]
            ?.lastOrNull()
            ?.navKey == navKey
    }

    /**
     * Выполнить команду навигации или поставить её в очередь, пока контроллер не привязан
     * @param command Команда навигации
     */
    fun dispatch(command: NavigationCommand) {
        // CloseApp and MinimizeApp still go through so that the app can be left while navigation
        // is blocked.
        if (navigationBlocked && command !is NavigationCommand.CloseApp && command !is NavigationCommand.MinimizeApp) {
            AppLogger.logger.setTag("NAVIGATION_SAFE_TAG")
                .debug("NavigationCommand.$command ignored because navigation is blocked")
            return
        }
        if (activity != null && stackState != null) {
            handleCommand(command)
            return
        }
        AppLogger.logger.setTag("NAVIGATION_SAFE_TAG")
            .debug("NavigationCommand.$command queued before bind")
        pendingCommands.offer(command)
    }

    /** закрыть текущий экран и вернуться к предыдущему.*/
    fun navigateUp() {
        dispatch(NavigationCommand.Up)
    }

    /**
     * The tab state at the top index must be removed before the entry, otherwise a later push at
     * the same index would reuse the stale state.
     */
    private fun popTop(mainStack: MutableList<BackStackEntry>) {
        val containerIndex = mainStack.lastIndex
        tabStates.remove(containerIndex)
        mainStack.removeAt(mainStack.lastIndex)
    }

    /**
     * Resets the target tab's list to the tab's root screen from the container's graph. It does
     * nothing if the graph or the tab is missing.
     */
    private fun selectTab(state: BackStackSnapshot, target: NavKey) {
        val container = state.topNavKey
        val graph = navConfig.animationsOf(container)
        val tab = graph?.tabs?.get(target)
        if (tab == null) {
            AppLogger.logger.setTag("NAVIGATION_SAFE_TAG")
                .warn("No tab graph or missing tab=$target for container=$container")
        }
        if (tab == null) return
        val list = state.entriesByNav[target] ?: return
        replaceStackWith(list, tab)
    }

    /**
     * Pushes a new container entry and opens subKey in the chosen tab. If tabTarget is null, the
     * tab comes from the active tab of the nearest container entry of the same class, falling back
     * to the graph's start key.
     */
    private fun navigateNested(
        mainStack: MutableList<BackStackEntry>,
        container: NavKey,
        subKey: NavKey,
        tabTarget: NavKey?,
    ) {
        var tab = tabTarget
        val graph = navConfig.animationsOf(container)
        if (graph == null) {
            AppLogger.logger.setTag("NAVIGATION_SAFE_TAG")
                .warn("No tab graph for container=$container, nested navigation ignored")
            return
        }
        // A container already on top would have been handled through its tab state by the caller,
        // so a second push here is refused.
        if (mainStack.lastOrNull()?.navKey == container) {
            AppLogger.logger.setTag("NAVIGATION_SAFE_TAG")
                .warn("container=$container on top without nested state, nested navigation ignored")
            return
        }
        if (tab == null) {
            val entry = mainStack.lastOrNull { entry ->
                val entryKey = entry.navKey
                entryKey.javaClass == container.javaClass
            }
            val existingIndex = entry?.let(mainStack::indexOf) ?: -1
            val existingTabState = tabStates[existingIndex]
            val candidate: NavKey? = existingTabState?.topKey()
            tab = candidate ?: graph.startKey
        }
        val newEntry = createBackStackEntry(container)
        mainStack.add(newEntry)
        val tabState = getOrCreateTabState(newEntry) ?: return
        val tabStacks = tabState.entriesByNav
        val history = tabState.backStack
        // The history is cut down to the single chosen tab, and subKey replaces that tab's root
        // entry instead of being stacked on it.
        if (tab in tabStacks.keys) {
            history.clear()
            history.items.add(tab)
            tabStacks[tab] = mutableStateListOf(createBackStackEntry(subKey))
        }
    }

    private companion object {

        /**
         * Reduces a list to the given root. If the first entry already has that key, it is kept
         * with its id and the entries above it are removed. For example, [root, x, y] becomes
         * [root]. Otherwise the list becomes one fresh entry.
         */
        fun replaceStackWith(
            target: SnapshotStateList<BackStackEntry>,
            navigator: NavKey
        ) {
            val firstEntry = target.firstOrNull()
            if (firstEntry?.navKey == navigator) {
                while (target.size > 1) {
                    target.removeAt(target.lastIndex)
                }
                return
            }
            target.clear()
            target.add(createBackStackEntry(navigator))
        }

        /**
         * Appends the tab to the history after removing its last earlier occurrence, except at
         * index 0. It then drops a duplicate first item. For example, moving B in [A, B, A] gives
         * [A, A], then [A, A, B], then [A, B].
         */
        fun moveTabToTop(state: BackStackSnapshot, navigator: NavKey) {
            if (state.topKey() == navigator) return
            if (!state.entriesByNav.keys.contains(navigator)) return

            val backStack = state.backStack
            val items = backStack.items
            val lastIndex = backStack.lastIndexOf(navigator)

            if (lastIndex > 0) {
                backStack.removeAt(lastIndex)
            }

            items.add(navigator)

            if (items.size > 1 && items[0] == items[1]) {
                backStack.removeAt(0)
            }
        }

        /**
         * The random UUID makes two entries with the same key distinct, so list equality and
         * indexOf tell them apart.
         */
        fun createBackStackEntry(navigator: NavKey): BackStackEntry {
            return BackStackEntry(
                UUID.randomUUID().toString(),
                navigator,
            )
        }

        /**
         * Starts a container fresh: every tab gets a one-entry list holding its root, and the tab
         * history holds only the graph's start key.
         */
        fun createTabState(
            graph: TabGraph,
            container: NavKey
        ): BackStackSnapshot {
            val mutMap = graph.tabs.mapValues { (_, root) ->
                mutableStateListOf(createBackStackEntry(root))
            }
            return BackStackSnapshot(
                topNavKey = container,
                backStack = NavBackStack(graph.startKey),
                entriesByNav = mutMap.toMutableMap()
            )
        }
    }


}
