package ru.vk.store.util.navigation

/**
 * A destination of the older navigation; subclasses name the argument keys their route carries.
 */
abstract class NavigationDestination {
    open val arguments: List<String>
        get() = emptyList()

    open val argumentNames: List<String>
        get() = arguments
}
