/*
 * Draws the two kinds of rows in the TV side menu: a logo row and a tab row. Each row takes its
 * look from whether the menu is expanded, whether its destination equals the selected one, and
 * whether it holds focus. Focus is kept in remembered state that onFocusChanged updates, and a
 * click reports the row's own destination through onClick.
 */
package app.tv.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.ui.background.backgroundOrNone
import app.ui.modifier.tvClickable
import app.ui.focus.requestInitialFocus
import androidx.compose.ui.res.stringResource
import app.ui.spacer.HorizontalGap
import app.ui.compose6.Text
import app.ui.compose6.ColorSpec
import j2.BoxedColor
import ru.vk.store.feature.menu.tv.api.presentation.TabDestination
import ru.vk.store.tv.R

/**
 * Groups the menu composables and holds no fields; the only state is the focus flag each call
 * remembers.
 */
object TabMenuComposables {
    @Composable
    fun MenuLogo(
        isExpanded: Boolean,
        isClickable: Boolean,
        tabDestination: TabDestination,
        selectedTab: TabDestination?,
        onClick: (TabDestination) -> Unit,
        modifier: Modifier
    ) {
        // The logo asks for initial focus only while the menu is expanded and the selected tab is
        // the logo's own destination.
        val selected = selectedTab == tabDestination
        // Remembered across recompositions and written only by the onFocusChanged callback in
        // clickableModifier, so it stays false when the logo is not clickable.
        val isFocused = remember { mutableStateOf(false) }

        // Built on every call but used only when isClickable is true; the click passes the logo's
        // destination, not the selected tab.
        val clickableModifier = modifier
            .requestInitialFocus(isExpanded && selected)
            .onFocusChanged { state -> isFocused.value = state.isFocused }
            .tvClickable(onClick = { onClick(tabDestination) })

        // Without focus handling the logo is a plain, non-interactive row
        Row(
            modifier = if (!isClickable) modifier else clickableModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_side_menu_logo),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )

            // A collapsed menu shows only the icon; the gap and wordmark appear only when
            // expanded, and the wordmark takes the highlight colour while the logo holds focus.
            if (isExpanded) {
                HorizontalGap(8.dp)

                Icon(
                    painter = painterResource(R.drawable.ic_side_menu_logo_text),
                    contentDescription = null,
                    tint = if (isFocused.value) LocalPalette.current.icon.highlight else Color.White
                )
            }
        }
    }

    /**
     * Draws one tab as a pill 36 dp high, 180 dp wide when expanded and as wide as its content
     * when collapsed.
     */
    @Composable
    fun TabItem(
        isExpanded: Boolean,
        selectedTab: TabDestination?,
        tabDestination: TabDestination,
        spec: TabItem,
        onClick: (TabDestination) -> Unit,
        modifier: Modifier
    ) {
        // True when this row's destination equals the selected one; a null selectedTab leaves
        // every row not current.
        val isCurrent = tabDestination == selectedTab
        val isFocused = remember { mutableStateOf(false) }

        // Only a focused pill gets a surface colour; every other row passes null to
        // backgroundOrNone.
        val background = if (isFocused.value) {
            LocalPalette.current.surface.focused
        } else {
            null
        }

        // The text switches to the focused text colour while the row holds focus.
        val textColors = LocalPalette.current.text
        val textColor = if (isFocused.value) textColors.focused else textColors.primary

        val pillModifier = if (isExpanded) {
            modifier.width(180.dp)
        } else {
            modifier.wrapContentWidth()
        }

        // onFocusChanged feeds isFocused, which the background, text colour, icon and tint read on
        // the next recomposition; initial focus is requested only for the current tab of an
        // expanded menu.
        Box(
            modifier = pillModifier
                .height(36.dp)
                .backgroundOrNone(background, OmicronSettings.shape)
                .onFocusChanged { state -> isFocused.value = state.isFocused }
                .requestInitialFocus(isExpanded && isCurrent)
                .tvClickable(onClick = { onClick(tabDestination) })
        ) {
            Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // && binds tighter than ||, so the icon is filled for a focused row in an expanded
                // menu or for the current row in a collapsed one; for example, an expanded,
                // current, unfocused row still shows the outline.
                val icon = if (isExpanded && isFocused.value || !isExpanded && isCurrent) {
                    spec.filledIconVector
                } else {
                    spec.outlineIconVector
                }
                val focused = isFocused.value
                val iconColors = LocalPalette.current.icon
                // The tint follows the same two cases: the focused colour when expanded and
                // focused, the selected colour when collapsed and current, and primary otherwise.
                val iconTint = if (isExpanded && focused) {
                    iconColors.focused
                } else if (!isExpanded && isCurrent) {
                    iconColors.selected
                } else {
                    iconColors.primary
                }

                Icon(
                    painter = rememberVectorPainter(icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = iconTint
                )

                // The label appears only when expanded; weight(1f) lets it take the width left
                // after the icon and gap inside the 180 dp pill.
                if (isExpanded) {
                    HorizontalGap(4.dp)

                    // The Compose Color's packed value is converted to Long and boxed for the
                    // custom text colour spec.
                    Text(
                        text = stringResource(spec.nameRes),
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        color = ColorSpec.Custom(customColor = BoxedColor(textColor.value.toLong())),
                        style = LocalTypography.current.body,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
