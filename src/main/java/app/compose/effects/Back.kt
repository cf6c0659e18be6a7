package app.compose.effects

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import ui.layout.PaddingMeasurePolicy

data class Back(val content: BottomSheetController) {

    companion object {

        /**
         * Renders [content]; when the theme flag is set, a custom layout is applied to the modifier.
         */
        @Composable
        fun Content(content: BottomSheetController, modifier: Modifier = Modifier) {
            // In dark theme the content is measured through PaddingMeasurePolicy(0, -6); otherwise
            // the modifier passes through unchanged.
            val isDarkTheme = LocalDarkTheme.current
            content(
                if (isDarkTheme) modifier.layout(PaddingMeasurePolicy(0, -6))
                else modifier
            )
        }
    }
}
