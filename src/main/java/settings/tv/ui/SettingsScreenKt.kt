/*
 * Builds a two-pane TV settings screen: a left column with a title and a lazy list of section
 * headers and their tabs, a thin vertical divider, and a right pane that cross-fades to the
 * selected tab's content. SettingsScreen owns the selection as a saveable tab title id and passes
 * the resolved tab down. SectionList reports clicks back through a callback and tracks whether the
 * list holds focus. SettingsItemRow turns each tab into a FocusableButton.
 */
package settings.tv.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import app.compose.ui2.SpacerHeight
import app.compose.ui2.SpacerWidth
import app.theme.ThemeProvider
import app.ui.button2.FocusableButton
import app.ui.compose6.ColorSpec
import app.ui.compose6.Text
import storeapp.details.mapping.ResourceStringProvider
import ru.vk.store.tv.R

@Composable
fun SettingsScreen(
    sections: List<SettingsContentSection>
) = Unit.also {
    // Keeps the title resource id rather than the tab object, so the selection is saved as a plain
    // value. It starts on the first tab of the first section, or null when there are no sections
    // or tabs.
    val selectedTabId = rememberSaveable { mutableStateOf(value = sections.firstOrNull()?.tabs?.firstOrNull()?.titleResId) }
    // Tabs are matched by titleResId, so if two tabs share a title id, the first one in section
    // order wins.
    val sectionTabs = sections.flatMap { section -> section.tabs }
    // Falls back to the first tab when the saved id no longer matches any tab
    val baseTab = sectionTabs.firstOrNull { tab -> tab.titleResId == selectedTabId.value }
        ?: sections.firstOrNull()?.tabs?.firstOrNull()
    val palette = ThemeProvider.LocalPalette.current
    val typography = ThemeProvider.LocalTypography.current
    Row(modifier = Modifier.fillMaxSize().background(color = palette.background.primary)) {
        Column(modifier = Modifier.fillMaxHeight().focusGroup()) {
            SpacerHeight(height = 22)
            Text(text = ResourceStringProvider.getStringResource(id = R.string.tv_settings_title), color = ColorSpec.DefaultColor, style = typography.headline20, maxLines = 1)
            SpacerHeight(height = 16)
            // A click only rewrites the saved id; the next recomposition recomputes baseTab, which
            // updates both the highlighted row and the right pane.
            SectionList(sections = sections, selectedTab = baseTab) { tab -> selectedTabId.value = tab.titleResId }
        }
        SpacerWidth(width = 35)
        // A 1dp-wide vertical divider, inset 20dp from the top and bottom.
        Box(modifier = Modifier.padding(vertical = 20.dp).fillMaxHeight().width(1.dp).background(color = palette.divider.primary))
        // Keyed on baseTab, so each tab change fades the old content out while the new content
        // fades in. A null tab or null content leaves the pane empty.
        AnimatedContent(
            targetState = baseTab,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            contentAlignment = Alignment.Center
        ) { tab -> @Suppress("UNCHECKED_CAST") (tab?.content as (@Composable () -> Unit)?)?.invoke() }
    }
}

@Composable
private fun SectionList(
    sections: List<SettingsContentSection>,
    selectedTab: SettingsContentTab?,
    onTabSelected: (SettingsContentTab) -> Unit
) = Unit.also {
    // true while the list is not focused, so the selected tab stays highlighted
    val visibilityState = remember { mutableStateOf(value = true) }
    // focusRestorer sends focus back to the last focused row when the list regains it. hasFocus
    // stays true while any row inside has focus.
    LazyColumn(
        modifier = Modifier
            .padding(start = 8.dp)
            .focusRestorer()
            .onFocusChanged { focusState -> visibilityState.value = !focusState.hasFocus }
    ) {
        sections.forEach { section ->
            item {
                // Uses the current locale's platform locale, so uppercasing follows the device
                // language's case rules.
                val uppercaseCode = ResourceStringProvider.getStringResource(id = section.titleResId).uppercase(Locale.current.platformLocale)
                Text(
                    text = uppercaseCode,
                    color = ColorSpec.TertiaryColor,
                    style = ThemeProvider.LocalTypography.current.caption10,
                    maxLines = 1
                )
                SpacerHeight(height = 8)
            }
            // While a row has focus, the focus indicator alone marks position. Once focus moves to
            // the content pane, the selected row becomes highlighted.
            items(section.tabs) { currentTab ->
                val isSelected = currentTab == selectedTab
                SettingsItemRow(
                    tab = currentTab,
                    selected = isSelected,
                    highlighted = isSelected && visibilityState.value,
                    onClick = { onTabSelected(currentTab) }
                )
            }
        }
    }
}

/**
 * The label comes from the tab's title resource. onClick fills two callback slots and selected
 * fills two flag slots of FocusableButton.
 */
@Composable
private fun SettingsItemRow(
    tab: SettingsContentTab,
    selected: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit
) = FocusableButton(ResourceStringProvider.getStringResource(id = tab.titleResId), onClick, onClick, selected, highlighted, selected)
