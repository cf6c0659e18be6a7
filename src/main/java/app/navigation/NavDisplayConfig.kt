package app.navigation

import androidx.navigation3.runtime.NavKey
import ru.vk.store.lib.navigation.NavDisplayType
import kotlin.reflect.KClass

/**
 * What the navigation graph registered, looked up by key class: each screen's title, its display
 * type (none for screens shown inside a tab), the container and tab that own it, and the tab
 * graph of each container key.
 */
class NavDisplayConfig(
    val titles: Map<KClass<out NavKey>, String?>,
    val displayTypes: Map<KClass<out NavKey>, NavDisplayType>,
    val decorators: Map<KClass<out NavKey>, ScreenOwner>,
    val tabGraphs: Map<KClass<out NavKey>, TabGraph>,
) {

    fun displayTypeOf(key: NavKey): NavDisplayType? = displayTypes[key::class]

    fun animationsOf(key: NavKey): TabGraph? = tabGraphs[key::class]

    companion object {
        /** Nothing registered: every key is a plain screen of the main stack. */
        val DEFAULT = NavDisplayConfig(emptyMap(), emptyMap(), emptyMap(), emptyMap())

        /** What a graph block recorded in the builder. */
        fun of(builder: NavGraphBuilder) = NavDisplayConfig(
            builder.keyClassTitles, builder.displayTypes, builder.screenOwners, builder.containers,
        )
    }
}
