/*
 * Registers one tab in a menu tab graph. It records the tab's title and owner, maps the tab to its
 * start route, and then runs the route builder inside the same scope.
 */
@file:JvmName("NavGraphTabs")

package app.navigation

import app.navigation4.AppNavigator
import ru.vk.store.feature.menu.tv.api.presentation.TabDestination

fun <T : TabDestination> MenuTabGraphScope.registerTab(
    tabKey: T,
    title: String?,
    startRoute: AppNavigator,
    routesBuilder: MenuTabGraphScope.() -> Unit,
) {
    val screenOwner = ScreenOwner(container, tabKey)
    // The tab class is written to keyClassTitles directly rather than through by, so it is not
    // added to keyClasses.
    recorder.keyClassTitles += tabKey::class to title
    recorder.screenOwners[tabKey::class] = screenOwner
    tabs[tabKey] = startRoute

    val startIndex = recorder.keyClasses.size
    routesBuilder()

    // Routes registered by the builder belong to this tab unless already owned
    for (index in startIndex until recorder.keyClasses.size) {
        val keyClass = recorder.keyClasses[index]
        recorder.screenOwners.putIfAbsent(keyClass, screenOwner)
    }
}
