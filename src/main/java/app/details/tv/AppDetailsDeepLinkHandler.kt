/*
 * Turns a store link into navigation to an app details screen. A package name is read from the
 * custom appstore scheme's path, or from a web or market details link using the shared regex. Web
 * details links also send an analytics event. An optional navigation source is read from the
 * query, and navigation is skipped if an equal destination is already active. The Boolean result
 * tells callers whether a package name was found.
 */
package app.details.tv

import android.net.Uri
import app.navigation.NavigationController
import deeplink.DeepLinkAnalytics
import deeplink.DeepLinkOptions
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsDestination
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsNavigationSource

internal class AppDetailsDeepLinkHandler(
    private val navigator: NavigationController,
    options: DeepLinkOptions,
    private val analytics: DeepLinkAnalytics,
) {

    fun handleDeepLink(uri: Uri): Boolean {
        val uriString = uri.toString()
        val packageName = when {
            uriString.startsWith("appstore://apps.store.example/app/") -> {
                uriString
                    .substringAfter("appstore://apps.store.example/app/")
                    .substringBefore("?")
                    .takeIf { it.isNotEmpty() }
            }

            else -> {
                uriString.takeIf {
                    it.startsWith("https://play.google.com/store/apps/details") ||
                        it.startsWith("market://details?id=")
                }?.let {
                    // Group 1 of the regex is taken as the package name; if the regex does not
                    // match, the result is null and the link is not handled.
                    DeepLinkOptions.packageNameRegex.find(it)
                }?.groups?.get(1)?.value
            }
        }
        if (packageName != null) {
            if (uriString.startsWith("https://play.google.com/store/apps/details")) {
                analytics.eventSender.sendEvent(
                    "gpLinkEntrance",
                    mapOf(
                        "app_id" to packageName,
                    ),
                )
            }
            // An unknown name makes valueOf throw, and runCatching turns that into null, so
            // DEFAULT is used.
            val source = uri.getQueryParameter("navigationSource")
                ?.let { src -> runCatching { AppDetailsNavigationSource.valueOf(src) }.getOrNull() }
                ?: AppDetailsNavigationSource.DEFAULT
            val destination = AppDetailsDestination(
                packageName = packageName,
                navigationSource = source,
            )
            // This avoids stacking a second copy of a screen that is already active.
            if (!navigator.isNavKeyActive(destination)) {
                navigator.navigate(destination)
            }
            // True is returned even when navigation was skipped, because the link was still
            // recognized.
            return true
        } else {
            return false
        }
    }
}
