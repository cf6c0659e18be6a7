/*
 * Records navigation graph metadata by key class: titles, display types, owning screens and the
 * tab graph of each container. The LinkedHashMaps keep registration order.
 */
package app.navigation

import androidx.navigation3.runtime.NavKey
import ru.vk.store.lib.navigation.NavDisplayType
import kotlin.reflect.KClass

class NavGraphBuilder {

  val keyClassTitles = LinkedHashMap<KClass<out NavKey>, String?>()
  val displayTypes = LinkedHashMap<KClass<out NavKey>, NavDisplayType>()

  val unusedRoutes = LinkedHashMap<NavKey, NavKey>()

  val screenOwners = LinkedHashMap<KClass<out NavKey>, ScreenOwner>()

  val keyClasses = ArrayList<KClass<out NavKey>>()

  // The names the graph's Java blocks use for the lists above, and the tab graph of each
  // container key.
  @JvmField val registeredKeys = keyClasses
  @JvmField val parents = screenOwners
  @JvmField val containers = LinkedHashMap<KClass<out NavKey>, TabGraph>()

  fun putTitle(keyClass: KClass<out NavKey>, title: String?) = by(keyClass, title)

  fun putDisplayType(keyClass: KClass<out NavKey>, type: NavDisplayType) {
    displayTypes[keyClass] = type
  }

  /**
   * Every call appends keyClass to keyClasses, even when the class only replaces an earlier title,
   * so a class registered twice appears twice. registerTab reads this list's growth.
   */
  fun by(keyClass: KClass<out NavKey>, title: String?) {
    keyClassTitles[keyClass] = title
    keyClasses += keyClass
  }
}
