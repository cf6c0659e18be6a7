package app.storeapp.categories.model

import app.category.CategoryItem

/** The store's categories: those of apps ([main]) and those of games. */
data class AppCategories(
    val main: List<CategoryItem>,
    val games: List<CategoryItem>,
)
