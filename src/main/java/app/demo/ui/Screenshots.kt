/*
 * Shows screenshots in a horizontal lazy row of clickable cards, each loaded from its URL.
 * ScreenshotsRow turns each URL into an item through screenshotItemContent, passing the index so
 * that a click reports which screenshot was chosen. A FocusRequester on the row lets focus return
 * to the last focused card when focus leaves the row and later comes back.
 */
package app.demo.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.image.rememberImage
import app.theme.ThemeDefaults
import ru.vk.store.lib.primitive.common.Url

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ScreenshotsRow(screenshots: List<Url>, onItemClick: (Int) -> Unit) {
    val focusRequester = remember { FocusRequester() }
    // The block is remembered once, so the same lambda instance is passed to focusProperties on
    // every recomposition.
    val focusPropertiesBlock: FocusProperties.() -> Unit = remember {
        {
            // Remembers the focused screenshot on exit and restores it on re-entry
            exit = {
                focusRequester.saveFocusedChild()
                FocusRequester.Default
            }
            // If a saved child was restored, Cancel stops the default entry target; otherwise
            // Default lets normal focus search pick one.
            enter = {
                if (focusRequester.restoreFocusedChild()) FocusRequester.Cancel else FocusRequester.Default
            }
        }
    }

    LazyRow(
        modifier = Modifier.focusRequester(focusRequester).focusProperties(focusPropertiesBlock),
        contentPadding = PaddingValues(start = 12.dp, end = 30.dp)
    ) {
        // Items are added without keys, so each item's identity follows its index. The title
        // passed in is the URL string itself.
        screenshots.forEachIndexed { index, screenshot ->
            item(content = screenshotItemContent(screenshot.value, onItemClick, index))
        }
    }
}

/**
 * The title is used as the image URL. The 336x190 card is clipped to the pill shape, and the image
 * is inset 3dp, cropped to fill it and clipped to the same shape.
 */
@Composable
fun ScreenshotItem(title: String, onClick: () -> Unit) {
    // ThemeDefaults supplies the pill shape, which is used for both the card clip and the image
    // clip.
    val shapes = ThemeDefaults
    val modifier = Modifier
        .size(width = 336.dp, height = 190.dp)
        .clip(shapes.pillShape)
        .clickable(onClick = onClick)
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Image(
            painter = rememberImage(Url(title)),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(3.dp).clip(shapes.pillShape),
            contentScale = ContentScale.Crop
        )
    }
}
