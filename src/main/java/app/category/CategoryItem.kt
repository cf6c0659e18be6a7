/*
 * Holds one category entry with its name, icon, optional app count and icon colour, and the
 * AppType it belongs to; toString gives a readable dump.
 */
package app.category

import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.category.list.api.domain.CategoryIconColor

data class CategoryItem(
    val category: String,
    val categoryName: String,
    val iconUrl: String,
    val appCount: Int?,
    val appType: AppType,
    val iconColor: CategoryIconColor?
) {
    override fun toString(): String {
        // Output starts with "Category(" and lists all six fields in declaration order; a null
        // appCount or iconColor prints as "null".
        return "Category(category=" + category + ", categoryName=" + categoryName + ", iconUrl=" + iconUrl +
            ", appCount=" + appCount + ", appType=" + appType + ", iconColor=" + iconColor + ")"
    }
}
