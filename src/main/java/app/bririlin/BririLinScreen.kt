/*
 * Draws a first-run screen of recommended store apps and passes user choices back to the view
 * model. The entry composable collects the view model's state, starts loading once, sends back
 * presses to close, and picks the content, error or loading view. The content view stacks a header
 * with a pluralised app count, a horizontal app row and two action buttons. The install and skip
 * buttons take their label, enabled state and focusability from the checked flags of the apps. App
 * clicks, page scrolls, retries and button presses all go back to view model methods.
 */
package app.bririlin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.dp
import app.compose.wrap.ScrollEffect
import app.di.manualViewModel
import app.di.storeapp.ScreenModule
import bririlin.RecommendedStoreApp
import app.theme.LocalPalette
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.ThemeShapes
import ui.storeapp.StoreAppItem
import app.ui.button.TextButton
import app.ui.button.ButtonPalette
import app.ui.button.ButtonSize
import app.ui.button.ButtonState
import app.ui.button.DefaultPalette
import app.ui.button.TransparentPalette
import app.ui.focus.focusableItem
import app.ui.dpad.dpadClickable
import app.placeholder.text.placeholderWithTexts
import androidx.compose.ui.res.stringResource
import app.compose.ui2.SpacerWidth
import app.compose.ui2.SpacerHeight
import app.ui.compose6.Text
import app.ui.compose6.ColorSpec
import ru.vk.store.louis.component.placeholder.PlaceholderSize
import ru.vk.store.tv.R

/**
 * The view model defaults to one built through manualViewModel from ScreenModule's
 * firstRecommendationViewModel, and a caller may pass another in.
 */
@Composable
internal fun BririLinScreen(
    viewModel: FirstRecommendationViewModel =
        manualViewModel<ScreenModule, FirstRecommendationViewModel> {
            it.firstRecommendationViewModel()
        }
) {
    val uiState by viewModel.uiState.collectAsState()
    // With the Unit key the effect starts once when the screen enters composition, and
    // state-driven recompositions do not restart it. Later reloads come only from the error view's
    // retry.
    LaunchedEffect(Unit) {
        viewModel.loadRecommendations()
    }
    // Back presses close the flow through the view model instead of the default back behaviour.
    BackHandler(onBack = viewModel::close)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalPalette.current.background.primary)
            .composed { Modifier }
    ) {
        // The delegated state is copied into a local val so the when branches can smart-cast it to
        // Content.
        when (val state = uiState) {
            is FirstRecommendationState.Content -> RecommendationsContent(
                state = state,
                onInstallClick = viewModel::installSelectedApps,
                onSkipClick = viewModel::close,
                onAppClick = { viewModel.onAppClick(it) },
                onPageScroll = viewModel::onPageScroll
            )
            FirstRecommendationState.Error -> ErrorContent(viewModel::loadRecommendations)
            FirstRecommendationState.Loading -> LoadingPlaceholder()
        }
    }
}

@Composable
internal fun RecommendationsContent(
    state: FirstRecommendationState.Content,
    onInstallClick: () -> Unit,
    onSkipClick: () -> Unit,
    onAppClick: (RecommendedStoreApp) -> Unit,
    onPageScroll: (Int, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pins the header to the top padding and the buttons to the bottom padding, and
    // the list takes the space between them.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 64.dp, bottom = 80.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ScreenHeader(
            title = stringResource(R.string.start_recommendation_screen_title),
            appsCount = state.apps.size,
            modifier = Modifier.padding(horizontal = LocalDimensions.current.horizontalPadding),
        )
        RecommendationList(
            items = state.apps,
            onClick = onAppClick,
            onPageScroll = onPageScroll,
        )
        ActionButtons(
            state = state,
            onInstallClick = onInstallClick,
            onSkipClick = onSkipClick,
            modifier = Modifier.padding(horizontal = LocalDimensions.current.horizontalPadding)
        )
    }
}

@Composable
fun ScreenHeader(title: String, appsCount: Int, modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, style = LocalTypography.current.title)
        SpacerHeight(16.dp)
        // appsCount is used twice: it picks the locale's plural form and fills the format
        // argument. With 5 apps, the plural entry for 5 is chosen and 5 is written into it.
        Text(
            text = LocalResources.current.getQuantityString(
                R.plurals.start_recommendation_apps,
                appsCount,
                appsCount
            ),
            color = ColorSpec.SecondaryColor,
            style = LocalTypography.current.body,
        )
    }
}

@Composable
internal fun RecommendationList(
    items: List<RecommendedStoreApp>,
    onClick: (RecommendedStoreApp) -> Unit,
    onPageScroll: (Int, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    // The same listState drives the row and goes to ScrollEffect together with onPageScroll, so
    // scroll reporting reads the state the row uses.
    ScrollEffect(listState, onPageScroll)
    // Focus falls back to the first item when it cannot be restored
    val focusRequester = remember { FocusRequester() }
    LazyRow(
        modifier = modifier.focusRestorer(focusRequester),
        state = listState,
        contentPadding = PaddingValues(horizontal = 40.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        // Only the item at index 0 gets the requester, which makes it the fallback target for
        // focusRestorer. The click passes the whole RecommendedStoreApp, checked flag included, to
        // the view model.
        itemsIndexed(items) { index, item ->
            StoreAppItem(
                item = item.storeApp,
                hasPair = item.checked,
                onItemClick = { onClick(item) },
                modifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier,
            )
        }
    }
}

@Composable
fun ErrorContent(onRetry: () -> Unit) {
    // The retry button calls onRetry through both its own onClick and dpadClickable, and no
    // illustration is drawn.
    placeholderWithTexts(
        title = stringResource(R.string.start_recommendation_screen_error_title),
        size = PlaceholderSize.EXPANDED,
        description = stringResource(R.string.start_recommendation_screen_error_subtitle),
        bottomContent = {
            TextButton(
                text = stringResource(R.string.start_recommendation_screen_error_refresh),
                onClick = onRetry,
                modifier = Modifier
                    .focusableItem()
                    .dpadClickable(onClick = onRetry),
                form = ButtonSize.CustomSize(
                    base = ButtonSize.MediumSize,
                    minWidth = 198.dp,
                    minHeight = 40.dp,
                    textStyle = LocalTypography.current.button,
                ),
            )
        },
        illustration = {},
    )
}

@Composable
internal fun ActionButtons(
    state: FirstRecommendationState.Content,
    onInstallClick: () -> Unit,
    onSkipClick: () -> Unit,
    modifier: Modifier
) {
    val apps = state.apps
    // remember keyed on the apps list recomputes the flag only when a list that is not equal to
    // the previous one arrives. For example, three apps with one checked give false and the
    // "install selected" label, and all three checked give the "install all" label.
    val isAllSelected = remember(apps) { apps.all { it.checked } }
    val installButtonText = if (isAllSelected) {
        stringResource(R.string.start_recommendation_install_all_button_text)
    } else {
        stringResource(R.string.start_recommendation_install_selected_button_text)
    }
    // hasCheckedApps is recomputed on every composition. When no app is checked it disables the
    // install button and also changes the skip button's focusability.
    val hasCheckedApps = apps.any { it.checked }

    Row(modifier = modifier) {
        RecommendationButton(
            text = installButtonText,
            onClick = onInstallClick,
            focusable = true,
            enabled = hasCheckedApps,
        )
        SpacerWidth(16.dp)
        val skipButtonText = stringResource(R.string.start_recommendation_skip_button_text)
        // The skip button is always enabled, but focusable is passed as the opposite of the
        // install button's enabled state. With nothing checked it becomes the focusable choice in
        // the row.
        RecommendationButton(
            text = skipButtonText,
            onClick = onSkipClick,
            focusable = !hasCheckedApps,
            palette = ButtonPalette.CustomPalette(TransparentPalette, LocalPalette.current.text.secondary),
        )
    }
}

@Composable
fun RecommendationButton(
    text: String,
    onClick: () -> Unit,
    focusable: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    palette: ButtonPalette = DefaultPalette,
) {
    // A disabled button is blocked in three ways: TextButton gets this no-op click, dpadClickable
    // gets enabled = false, and canFocus = false removes it from focus traversal. focusable is a
    // separate flag passed to focusableItem.
    val noAction: () -> Unit = {}
    TextButton(
        text = text,
        onClick = if (enabled) onClick else noAction,
        modifier = modifier
            .focusProperties { canFocus = enabled }
            .focusableItem(enabled = focusable)
            .dpadClickable(onClick = onClick, enabled = enabled),
        palette = palette,
        form = ButtonSize.CustomSize(
            base = ButtonSize.MediumSize,
            minWidth = 198.dp,
            minHeight = 40.dp,
            shape = ThemeShapes.large,
            textStyle = LocalTypography.current.button,
        ),
        state = if (enabled) ButtonState.EnabledState else ButtonState.DisabledState,
    )
}
