/*
 * Maps each details-feature destination key to the composable that draws it, passing the key's
 * fields straight to the screen. Because the lambdas are @JvmField members of an object, they are
 * exposed as static fields rather than through getters. Each lambda only forwards arguments, so
 * changing what a screen receives means changing the key type.
 */
package app.details.tv

import androidx.compose.runtime.Composable
import app.description.AppDescriptionScreen
import app.details2.AppDetailsScreen
import app.screenshots.Screenshots
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDescriptionDestination
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsDestination
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppGalleryDestination

internal object DestinationComposables {

    @JvmField val appDetailsDestinationContent: @Composable (AppDetailsDestination) -> Unit = { key ->
        AppDetailsScreen(key.packageName, key.navigationSource)
    }

    /**
     * openedScreenshotIndex becomes the pager's starting page.
     */
    @JvmField val appGalleryDestinationContent: @Composable (AppGalleryDestination) -> Unit = { key ->
        Screenshots(
            initialPage = key.openedScreenshotIndex,
            screenshots = key.screenshots,
        )
    }

    @JvmField val appDescriptionDestinationContent: @Composable (AppDescriptionDestination) -> Unit = { key ->
        AppDescriptionScreen(
            appName = key.appName,
            developer = key.developer,
            description = key.description,
        )
    }
}
