package ui.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.selection.ButtonLayout
import j2.BoxedColor
import k0.y0_2
import o2.c_2
import ui.IndicationBounds
import ui.style.ButtonSpec
import ui.style.applyStyle

object SearchIconButton {
    @Composable
    fun render(
            painter: c_2,
            onClick: () -> Unit,
            modifier: Modifier?,
            tint: BoxedColor? = null,
            overlayMode: ButtonStyle?,
            hint: String?,
            colors: ButtonSpec?,
    ) {
        // The styled modifier goes through y0_2.f with 2f and 0f before use. The button gets 36f
        // and bounded indication. SearchIconContent draws the painter with tint, overlay mode and
        // hint.
        ButtonLayout.SizedButton (onClick, y0_2.f(applyStyle(modifier, colors), 2f, 0f, 2), 36f, IndicationBounds.Bounded, false, null, null) {
            SearchIconContent(tint, overlayMode, painter, hint)
        }
    }
}
