package app.pricing

import androidx.compose.ui.text.TextStyle

/**
 * @param textStyle - текстовый стиль
 * @param isAllCaps - признак отображения текста заглавными буквами
 */
data class VkTextStyle(
    val textStyle: TextStyle = TextStyle.Default,
    val isAllCaps: Boolean = false
) {

    companion object {
        /**
         * Shared instance with an empty style and ALL CAPS turned off.
         */
        val Default = VkTextStyle()
    }
}
