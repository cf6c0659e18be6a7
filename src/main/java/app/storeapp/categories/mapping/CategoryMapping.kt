/*
 * Turns a backend category DTO into the app's category item, field for field.
 */
package app.storeapp.categories.mapping

import app.category.CategoryItem
import ru.vk.store.feature.storeapp.category.list.impl.data.dto.StoreAppCategoryDto

internal fun StoreAppCategoryDto.toAppCategory(): CategoryItem =
    CategoryItem(category, categoryName, iconUrl, appCount, appType, iconColor)
