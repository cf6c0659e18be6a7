/*
 * Renders a button label inside a Row. The text, an optional row weight and a spec are held as
 * Compose state, so setting any of them recomposes the label. Content draws the text in the
 * button's content colour through one of two text composables.
 */
package app.photon

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.locals.LocalAlternateText
import ui.style.ButtonSpec
import app.spec.buttonSpec
import app.text.AlternateText
import app.text.PhotonText
import app.theme.currentPhotonTheme
import ui.ButtonColors

/**
 * 按鈕中的文字項目。
 */
class PhotonLabelItem(text: n3.b_2) : IxleNixSlots.Slot() {
    val weight: MutableState<Float?> = mutableStateOf(null)
    val text: MutableState<n3.b_2> = mutableStateOf(text)
    val spec: MutableState<ButtonSpec?> = mutableStateOf(null)

    @Composable
    fun RowScope.Content(colors: ButtonColors) {
        // The content colour is split in two: the text always draws opaque, and its alpha moves to
        // an alpha modifier. A 0.38-alpha colour therefore fades the whole label evenly.
        val color = colors.contentColor(enabled.value).value
        val textColor = color.copy(alpha = 1f)
        val alpha = color.alpha
        var modifier: Modifier = Modifier
            .buttonSpec(spec.value)
            .padding(currentPhotonTheme().labelPadding(size.value))
        // The weight is added only when it is set, with fill = false, so the label can take less
        // than its share of the row.
        if (weight.value != null) {
            modifier = modifier.then(Modifier.weight(weight.value!!, fill = false))
        }
        // 透明度不是 1 時以 alpha 修飾繪製文字，文字顏色本身保持不透明
        val finalModifier = if (alpha != 1f) modifier.then(Modifier.alpha(alpha)) else modifier
        if (LocalAlternateText.current) {
            AlternateText(text.value, finalModifier, null, textColor, 1, 0, true, false)
        } else {
            PhotonText(text.value, finalModifier, textColor, 0, null, 2, false, 0, 1, null, null, null)
        }
    }
}
