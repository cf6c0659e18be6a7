package app.pricing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.LocalTextStyle

/**
 * [LocalVkTextStyle] содержит информацию о текстовой теме и признаке, от которого зависит рендер ALL CAPS
 * Для отрисовки компонента текста можно взять содержимое стейта с помощью LocalVkTextStyle.current
 * Установка значения стейта производится с помощью [ProvideTextStyle]
 */
val LocalVkTextStyle: androidx.compose.runtime.ProvidableCompositionLocal<VkTextStyle> = staticCompositionLocalOf { VkTextStyle() }

/**
 * Установка стилей для текстовых компонентов
 */
@Composable
fun ProvideTextStyle(
    value: VkTextStyle,
    content: @Composable () -> Unit
) {
    val mergedStyle: TextStyle
    val state: VkTextStyle = LocalVkTextStyle.current
    // The incoming style overrides only the attributes it sets. Unset attributes fall back to the
    // enclosing style.
    mergedStyle = state.textStyle.merge(value.textStyle)

    androidx.compose.runtime.CompositionLocalProvider(
        LocalVkTextStyle provides state.copy(isAllCaps = value.isAllCaps || state.isAllCaps, textStyle = mergedStyle),
        LocalTextStyle provides mergedStyle,
        content = content
    )
}
