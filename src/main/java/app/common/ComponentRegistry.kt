package app.common

import java.util.concurrent.ConcurrentHashMap

/**
 * The app-wide components that register themselves once built, each under its own class; a
 * component built again replaces the earlier one.
 */
object ComponentRegistry {
    private val components = ConcurrentHashMap<Class<*>, Any>()

    fun register(component: Any) {
        components[component.javaClass] = component
    }
}

/** Registers the component [provider] gives (called from the component's own init). */
fun registerComponent(provider: () -> Any) = ComponentRegistry.register(provider())
