/*
 * Renders the TV language settings screen. LanguageSettingsScreen takes its dependencies from the
 * hosting Activity, builds the view model and passes the view model's current language to
 * LanguageSelector, which draws one button per UserLanguage. Clicking a button calls
 * applyLanguage. On each resume the screen re-reads the stored language, so a change made
 * elsewhere shows up. Focus is tracked locally as two values: which button last had focus, and
 * whether the column holds focus at all. A button draws as focused only when both agree.
 */
package app.language

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.button2.FocusableButton
import featureprovider.ScopedFeatureProvider
import app.feature.LanguageFeature
import app.icons.DoneIconHolder
import androidx.compose.ui.res.stringResource
import app.theme.LocalTypography
import app.ui.compose6.ColorSpec
import app.compose2.LanguageIllustration
import androidx.lifecycle.compose.LifecycleEventEffect
import app.compose.ui2.SpacerHeight
import app.ui.compose6.Text
import ru.vk.store.lib.language.UserLanguage
import ru.vk.store.tv.R

@Composable
fun LanguageSelector(
    userLanguage: UserLanguage,
    selectLanguage: (UserLanguage) -> Unit,
) {
    // Remembered without a key, so it keeps the last focused button across recompositions even
    // after userLanguage changes; it starts at the language that was selected on first
    // composition.
    val focusedLanguage = remember { mutableStateOf(userLanguage) }
    // True while focus is anywhere inside the column, as set by onFocusChanged below, so no button
    // draws as focused once focus leaves the list.
    val isPlaying = remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .width(409.dp)
                .onFocusChanged { isPlaying.value = it.hasFocus }
                .selectableGroup(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LanguageIllustration(
                modifier = Modifier.size(100.dp),
            )

            SpacerHeight(36f)

            Text(
                text = stringResource(R.string.tv_settings_language_title),
                color = ColorSpec.DefaultColor,
                style = LocalTypography.current.subheadline10,
            )

            SpacerHeight(4f)

            Text(
                text = stringResource(R.string.tv_settings_language_description),
                color = ColorSpec.TertiaryColor,
                style = LocalTypography.current.body30,
            )

            SpacerHeight(36f)

            // Buttons follow the enum's declaration order, and only the current language gets
            // selected semantics, autofocus and the done icon.
            UserLanguage.entries.forEach { language ->
                val isSelected = language == userLanguage

                val title = when (language) {
                    UserLanguage.Russian -> stringResource(R.string.tv_settings_language_russian)
                    UserLanguage.English -> stringResource(R.string.tv_settings_language_english)
                    UserLanguage.System -> stringResource(R.string.tv_settings_language_system)
                }

                // For example, if English had focus last and focus then moves out of the column,
                // isPlaying turns false and English stops drawing as focused, while
                // focusedLanguage still holds English for when focus returns.
                FocusableButton(
                    text = title,
                    onClick = { selectLanguage(language) },
                    isSelected = isSelected,
                    isFocused = focusedLanguage.value == language && isPlaying.value,
                    onFocus = { focusedLanguage.value = language },
                    autoFocus = isSelected,
                    modifier = Modifier.semantics { selected = isSelected },
                    icon = if (isSelected) {
                        DoneIconHolder.getDoneIcon()
                    } else {
                        null
                    },
                )
            }
        }
    }
}

@Composable
fun LanguageSettingsScreen() {
    val featureClass = LanguageFeature::class
    val context = LocalContext.current
    // Any context that does not implement ScopedFeatureProvider fails fast with an error naming
    // its class.
    val featureProvider = context as? ScopedFeatureProvider
        ?: error("Activity must implement ScopedFeatureProvider to use manualViewModel(). Got: ${context::class.simpleName}")
    // Keyed on the feature class, so the feature lookup runs once for this composition instead of
    // on every recomposition.
    val appComponent = remember(featureClass) { featureProvider.getFeature(featureClass) }
    // The factory runs only when no view model exists yet for this owner; later compositions reuse
    // that instance, so the dependencies captured on the first run are the ones it keeps.
    val viewModel = viewModel<LanguageSettingsViewModel>(
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LanguageSettingsViewModel(
                    languageProvider = appComponent.dependencies.languageProvider,
                    analytics = LanguageAnalytics(
                        tracker = appComponent.tracker,
                    ),
                ) as T
            }
        }
    )

    // Reading the state's value here makes this composable recompose whenever the view model
    // publishes a new language.
    val selectedLanguage = viewModel.languageFlow.collectAsState().value
    // Re-reads the stored language on every resume, so a change made outside this screen appears
    // when the user returns.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        viewModel.refreshSelectedLanguage()
    }

    LanguageSelector(
        userLanguage = selectedLanguage,
        selectLanguage = viewModel::applyLanguage,
    )
}
