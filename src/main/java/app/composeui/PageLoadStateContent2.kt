/*
 * Shows paging load-state feedback: a 32dp Lottie animation while loading, an error placeholder
 * with a retry button on error, and nothing when idle. ErrorContent builds the error placeholder.
 * PageStateContent and PageStateBanner both branch on PageLoadState and reuse ErrorContent. They
 * differ only in layout: a padded full-width row versus a full-area surface.
 */
package app.composeui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.placeholder.text.PlaceholderStyle
import app.placeholder.text.placeholderWithTexts
import app.theme.ThemeDefaults
import app.theme.ThemeProvider
import app.ui.button2.ColoredButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.vk.store.louis.component.placeholder.PlaceholderSize
import ru.vk.store.tv.R
import ru.vk.store.util.paging.model.PageLoadState

@Composable
internal fun ErrorContent(
    errorTitle: String,
    errorButtonText: String,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the body20 title and the retry button show, because description is null and
    // illustration is an empty slot. The 0.dp is passed positionally as the style's first
    // argument.
    placeholderWithTexts(
        title = errorTitle,
        modifier = modifier,
        size = PlaceholderSize.EXPANDED,
        style = PlaceholderStyle.CustomPlaceholderStyle(
            0.dp,
            customTitleStyle = ThemeProvider.LocalTypography.current.body20
        ),
        description = null,
        bottomContent = {
            ColoredButton(
                onClick = onRetryClick,
                text = errorButtonText
            )
        },
        illustration = {}
    )
}

@Composable
internal fun PageStateContent(
    errorTitle: String,
    errorButtonText: String,
    loadState: PageLoadState,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Box is full width with 16dp above and below and centers its child, so it fits as a row
    // after list content.
    Box(
        modifier = modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The composition is loaded from a raw resource and remembered across recompositions. It
        // is requested for every state, not only LOADING.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.light_blue))
        when (loadState) {
            PageLoadState.LOADING -> LottieAnimation(
                composition = composition,
                modifier = Modifier.size(32.dp),
            )
            PageLoadState.ERROR -> ErrorContent(
                errorTitle = errorTitle,
                errorButtonText = errorButtonText,
                onRetryClick = onRetryClick
            )
            // IDLE draws nothing, but the Box still applies its vertical padding, so 32dp of
            // height remains.
            PageLoadState.IDLE -> {}
        }
    }
}

@Composable
internal fun PageStateBanner(
    errorTitle: String,
    errorButtonText: String,
    loadState: PageLoadState,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This uses the same animation asset as PageStateContent. The caller's modifier is applied
    // only inside the LOADING and ERROR branches.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.light_blue))
    when (loadState) {
        // Loading fills all available space with the themed surface color and shape and centers
        // the 32dp animation, so it covers the whole area rather than a row.
        PageLoadState.LOADING -> Box(
            modifier = modifier
                .fillMaxSize()
                .background(
                    color = ThemeProvider.LocalPalette.current.surface.surface,
                    shape = ThemeDefaults.defaultSpacing.surfaceShape
                ),
            contentAlignment = Alignment.Center
        ) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(32.dp),
            )
        }
        // The error branch adds only 32dp horizontal padding and no fill modifier, so its size
        // follows the placeholder content.
        PageLoadState.ERROR -> Box(
            modifier = modifier.padding(horizontal = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            ErrorContent(
                errorTitle = errorTitle,
                errorButtonText = errorButtonText,
                onRetryClick = onRetryClick
            )
        }
        // Unlike PageStateContent, IDLE emits no layout at all and takes no space.
        PageLoadState.IDLE -> Unit
    }
}
