/*
 * Defines two order-result modes, each pairing an icon, an accent colour attribute, a title and a
 * description. The sheet is kept in a field that callers set.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vk.core.ui.bottomsheet.BottomSheet
import ru.vk.store.tv.R

internal class VkOrderResultSheetDialog(context: Context) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheet: BottomSheet

    /**
     * colorAttr is a theme attribute id, so it must be resolved against a theme to give a colour.
     */
    enum class Mode(
        @DrawableRes val iconRes: Int,
        @AttrRes val colorAttr: Int,
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int
    ) {
        POSITIVE(
            iconRes = R.drawable.vk_icon_check_circle_outline_56,
            colorAttr = R.attr.vk_ui_accent_green,
            titleRes = R.string.vk_auto_order_title_success,
            descriptionRes = R.string.vk_auto_order_description_success
        ),
        NEGATIVE(
            iconRes = R.drawable.vk_icon_error_triangle_outline_56,
            colorAttr = R.attr.vk_ui_accent_orange,
            titleRes = R.string.vk_auto_order_title_error,
            descriptionRes = R.string.vk_auto_order_description_error
        )
    }

}
