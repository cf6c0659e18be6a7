/*
 * Declares the navigation destination for the category list; its single Root destination expects
 * one argument named categoryListArgs.
 */
package ru.vk.store.feature.storeapp.category.list.tv.api.presentation

import ru.vk.store.util.navigation.NavigationDestination

sealed class CategoryListDestination : NavigationDestination() {
    object Root : CategoryListDestination() {
        override val arguments: List<String>
            get() = listOf("categoryListArgs")
    }
}
