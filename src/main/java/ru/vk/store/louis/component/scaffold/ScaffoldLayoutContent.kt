/*
 * Four slot keys, marked PublishedApi so public inline functions can use them.
 */
package ru.vk.store.louis.component.scaffold

@PublishedApi
internal enum class ScaffoldLayoutContent { Content, Overlay, Snackbar, NavigationBar }
