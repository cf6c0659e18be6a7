/*
 * Gives the theme settings screen its starting state through the deprecated view model base, which
 * is parameterised by separate state, result and event types.
 */
package ru.vk.store.feature.settings.theme.impl.presentation

import androidx.appcompat.widget.l
import androidx.media3.extractor.ts.E
import ru.vk.store.lib.analytics.api.AnalyticsSender
import ru.vk.store.util.viewmodel.deprecated.DeprecatedViewModelBase

internal class ThemeSettingsViewModel(
    themeManager: l,
    themeStorage: E,
    private val analyticsSender: AnalyticsSender
) : DeprecatedViewModelBase<ThemeSettingsViewState, ThemeSettingsViewResult, ThemeSettingsViewEvent>() {

    /**
     * Supplies the state that the base class starts from, built with the constant 0.
     */
    override fun createInitialState(): ThemeSettingsViewState {
        return ThemeSettingsViewState(0)
    }
}
