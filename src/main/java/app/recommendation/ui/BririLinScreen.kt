/*
 * Renders a TV screen of recommended store apps, choosing its content from the view model's state:
 * Screen() while loading, an error placeholder with a refresh button, or the content layout. The
 * content layout stacks a title with a pluralised app count, a horizontal row of apps and
 * install/skip buttons. Each app's checkmark and the install button's text and enabled flag all
 * come from the state's checked package set. User actions go back to JalneNexViewModel through
 * callbacks: selection changes, page scrolling, installing the selected apps, and closing via skip
 * or back.
 */
package app.recommendation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ui2.SpacerHeight
import app.compose.ui2.SpacerWidth
import app.placeholder.text.PlaceholderErrorImage
import app.placeholder.text.placeholderWithTexts
import installedapp.AppInstallScreenComponent
import app.vendor.VendorId
import jalnenex.JalneNexState
import jalnenex.JalneNexViewModel
import app.theme.ThemeProvider.LocalPaddings
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.ui.button.ButtonPalette
import app.ui.button.ButtonSize
import app.ui.button.ButtonState
import app.ui.button.DefaultPalette
import app.ui.button.TextButton
import app.ui.button.TransparentPalette
import app.ui.compose6.Text
import app.ui.compose6.ColorSpec
import app.ui.dpad.dpadClickable
import app.ui.focus.requestInitialFocus
import app.compose.wrap.ScrollEffect
import app.recommendation.ui.ScreenComposables.Screen
import scopedfeature.manualViewModel
import ui.storeapp.StoreAppItem
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.louis.component.placeholder.PlaceholderSize
import ru.vk.store.tv.R

/**
 * Лейаут ряда рекомендаций
 * */
@Composable
fun AppsGrid(
    list: List<StoreApp>,
    set: Set<String>,
    onApply: (StoreApp, Boolean) -> Unit,
    onDismiss: (Int, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The list state is handed to ScrollEffect together with onDismiss, which the screen wires to
    // viewModel.onPageScroll, so scroll reporting depends on this same state object driving the
    // LazyRow.
    val listState = rememberLazyListState()
    ScrollEffect(listState, onDismiss)
    // The requester is attached only to the item at index 0 and given to focusRestorer, so focus
    // entering the row with nothing to restore falls back to the first app; with an empty list no
    // item carries it.
    val focusRequester = remember { FocusRequester() }
    LazyRow(
        modifier = modifier.focusRestorer(focusRequester),
        state = listState,
        contentPadding = PaddingValues(horizontal = 40.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        // Selection is recomputed on every composition from packageName membership in the set. The
        // click sends the inverted value, so onApply receives the wanted new state: a checked app
        // sends false, an unchecked one sends true.
        itemsIndexed(list) { index, app ->
            val selected = app.packageName in set
            StoreAppItem(
                item = app,
                hasPair = selected,
                onItemClick = { onApply(app, !selected) },
                modifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier
            )
        }
    }
}

/**
 * Lays out the title, the app row and the buttons as one vertically centred column, with the count
 * taken from the same apps list the row shows.
 */
@Composable
fun RecommendationsContent(
    state: JalneNexState.Content,
    onInstallClick: () -> Unit,
    onSkipClick: () -> Unit,
    onApply: (StoreApp, Boolean) -> Unit,
    onDismiss: (Int, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val apps = state.apps
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 64.dp, bottom = 80.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppsCountTitle(
            title = state.title,
            count = apps.size,
            modifier = Modifier.padding(horizontal = LocalPaddings.current.content)
        )
        // The row gets no padding modifier, so it spans the full width and relies on its own 40dp
        // content padding, while the title and buttons use the theme's content padding.
        AppsGrid(apps, state.checkedPackages, onApply, onDismiss)
        ActionButtons(
            state = state,
            onInstallClick = onInstallClick,
            onSkipClick = onSkipClick,
            modifier = Modifier.padding(horizontal = LocalPaddings.current.content)
        )
    }
}

/**
 * Shown for the error state; the refresh button asks for initial focus so the remote can trigger
 * it at once, and onRefresh is bound both to onClick and to the d-pad click.
 */
@Composable
fun ErrorState(
    onRefresh: () -> Unit
) {
    placeholderWithTexts(
        title = stringResource(R.string.start_recommendation_screen_error_title),
        size = PlaceholderSize.EXPANDED,
        description = stringResource(R.string.start_recommendation_screen_error_subtitle),
        bottomContent = {
            TextButton(
                text = stringResource(R.string.start_recommendation_screen_error_refresh),
                onClick = onRefresh,
                modifier = Modifier
                    .requestInitialFocus()
                    .dpadClickable(onClick = onRefresh),
                form = ButtonSize.CustomSize(
                    base = ButtonSize.MediumSize,
                    minWidth = 198.dp,
                    minHeight = 40.dp,
                    textStyle = LocalTypography.current.body20
                )
            )
        },
        illustration = { PlaceholderErrorImage() }
    )
}

@Composable
fun ActionButtons(
    state: JalneNexState.Content,
    onInstallClick: () -> Unit,
    onSkipClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val apps = state.apps
    val selectedPackages = state.checkedPackages
    // Only sizes are compared: 5 apps with 5 checked packages picks the "install all" text, 5 with
    // 3 picks "install selected". An empty list with an empty set also matches, but that button is
    // then disabled.
    val installText = if (apps.size == selectedPackages.size) {
        stringResource(R.string.start_recommendation_install_all_button_text)
    } else {
        stringResource(R.string.start_recommendation_install_selected_button_text)
    }
    val nothingSelected = selectedPackages.isEmpty()
    Row(modifier = modifier) {
        // The install button always asks for initial focus, but when nothing is selected it is
        // disabled and cannot be focused, so the skip button's request is the one that applies.
        ActionButton(
            text = installText,
            onClick = onInstallClick,
            requestFocus = true,
            enabled = !nothingSelected
        )
        SpacerWidth(16.dp)
        // Пока ничего не выбрано, фокус получает кнопка пропуска
        ActionButton(
            text = stringResource(R.string.start_recommendation_skip_button_text),
            onClick = onSkipClick,
            requestFocus = nothingSelected,
            palette = ButtonPalette.CustomPalette(
                TransparentPalette,
                LocalPalette.current.text.color
            )
        )
    }
}

@Composable
fun AppsCountTitle(
    title: String,
    count: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = LocalTypography.current.headline10
        )
        SpacerHeight(16.dp)
        // getQuantityString picks the plural form for count and also formats count into it, so
        // count 3 yields the form for 3 with the number filled in.
        val pluralSuffix = LocalResources.current.getQuantityString(
            R.plurals.start_recommendation_apps,
            count,
            count
        )
        Text(
            text = pluralSuffix,
            color = ColorSpec.TertiaryColor,
            style = LocalTypography.current.body10
        )
    }
}

/**
 * Недоступная кнопка не получает фокус и не реагирует на нажатие
 * */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    requestFocus: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    palette: ButtonPalette = DefaultPalette
) {
    // A disabled state is applied at every input path: onClick becomes a no-op, canFocus is turned
    // off, dpadClickable gets enabled = false, and the visual state switches to DisabledState. A
    // disabled button asking for initial focus therefore cannot take it.
    TextButton(
        text = text,
        onClick = if (enabled) onClick else { {} },
        modifier = modifier
            .focusProperties { canFocus = enabled }
            .requestInitialFocus(requestFocus)
            .dpadClickable(onClick = onClick, enabled = enabled),
        palette = palette,
        form = ButtonSize.CustomSize(
            base = ButtonSize.MediumSize,
            minWidth = 198.dp,
            minHeight = 40.dp,
            textStyle = LocalTypography.current.body20
        ),
        state = if (enabled) ButtonState.EnabledState else ButtonState.DisabledState
    )
}

/**
 * By default the view model is built through manualViewModel from the AppInstallScreenComponent's
 * recommendation factory, fed with the given VendorId.
 */
@Composable
fun RecommendationsScreen(
    args: VendorId,
    viewModel: JalneNexViewModel =
        manualViewModel<AppInstallScreenComponent, JalneNexViewModel> { component ->
            component.recommendationViewModelFactory.create(args)
        }
) {
    // Every new uiState emission recomposes the screen and reselects which branch below is shown.
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on Unit, so onScreenShown runs once when the screen enters composition, not on each
    // recomposition or state change.
    LaunchedEffect(Unit) {
        viewModel.onScreenShown()
    }
    // System back calls the same close action as the skip button.
    BackHandler(onBack = viewModel::close)
    // The box fills the screen with the palette background and forms a focus group around
    // whichever branch is shown.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalPalette.current.background.primary)
            .composed { focusGroup() }
    ) {
        when (val state = uiState) {
            is JalneNexState.Content -> RecommendationsContent(
                state = state,
                onInstallClick = viewModel::installSelectedApps,
                onSkipClick = viewModel::close,
                onApply = { app, selected -> viewModel.onAppSelectionChanged(app, selected) },
                onDismiss = viewModel::onPageScroll
            )

            // Refresh asks the view model to load the recommendations again; the new state then
            // arrives through uiState.
            JalneNexState.Error -> ErrorState(onRefresh = viewModel::loadRecommendations)

            JalneNexState.Loading -> Screen()
        }
    }
}
