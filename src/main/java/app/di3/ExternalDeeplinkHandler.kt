/*
 * Matches an incoming URI against fixed patterns, picking a resolver and a back-stack policy for
 * it. Internal sources run the resolver directly. External sources first need an activity and
 * stack state. They then take a navigation snapshot, clear the back stacks for the REPLACE policy,
 * and roll back to the snapshot if the resolver returns false. handleUri returns whether the link
 * was handled.
 */
package app.di3

import android.net.Uri
import app.catalog.CatalogLinkResolver
import app.details.PackageLinkResolver
import app.logging.AppLogger
import app.navigation.DeeplinkSource
import app.navigation.NavDeeplinkHandler
import app.navigation.NavigationController
import viewmodel.CoroutineScopeHolder
import app.uri.UriMatcher
import app.vendor.JalneNexNavigator
import ru.vk.store.feature.menu.tv.api.presentation.MenuDestination
import ru.vk.store.lib.navigation.ExternalDeeplinkMode
import ru.vk.store.lib.navigation.ExternalStackPolicy

internal class ExternalDeeplinkHandler(
  private val appLinkResolver: PackageLinkResolver,
  private val packageLinkResolver: JalneNexNavigator,
  private val settingsLinkResolver: CatalogLinkResolver,
  @JvmField val catalogLinkResolver: CatalogLinkResolver,
  private val navigationState: NavigationController,
) : NavDeeplinkHandler {

  /**
   * Set by dispatch; null until dispatch is called.
   */
  private var navigator: CoroutineScopeHolder? = null

  override fun handleUri(uri: Uri, source: DeeplinkSource): Boolean {
    // While navigation is blocked, every URI returns false and is only logged, whether or not it
    // would match a pattern.
    if (navigationState.navigationBlocked) {
      AppLogger.info("Deeplink $uri ignored because navigation is blocked")
      return false
    }

    val deeplink = when {
      // This is the only branch with REPLACE, so only these app links clear the back stacks on
      // external launch.
      UriMatcher.matches(uri, "rustore://apps.rustore.ru/app/{packageName}") ||
        UriMatcher.matches(uri, "market://details?id=") -> {
        DeeplinkAction(
          externalStackPolicy = ExternalStackPolicy.REPLACE,
        ) { appLinkResolver(uri) }
      }

      // Play store detail links go to packageLinkResolver and keep the current stack.
      UriMatcher.matches(uri, "https://play.google.com/store/apps/details") -> {
        DeeplinkAction(
          externalStackPolicy = ExternalStackPolicy.KEEP,
        ) { packageLinkResolver(uri) }
      }

      // Both launch schemes share settingsLinkResolver with the wizard branch below.
      UriMatcher.matches(uri, "market://launch") || UriMatcher.matches(uri, "rustore://launch") -> {
        DeeplinkAction(
          externalStackPolicy = ExternalStackPolicy.KEEP,
        ) { settingsLinkResolver(uri) }
      }

      UriMatcher.matches(uri, "rustore://main") &&
        uri.getQueryParameter("source") == "wizard" &&
        uri.getQueryParameter("vId") != null -> {
        DeeplinkAction(
          externalStackPolicy = ExternalStackPolicy.KEEP,
        ) { settingsLinkResolver(uri) }
      }

      // The panel toggle import goes to catalogLinkResolver, the public field.
      UriMatcher.matches(uri, "rustore-panel://toggle-import") -> {
        DeeplinkAction(
          externalStackPolicy = ExternalStackPolicy.KEEP,
        ) { catalogLinkResolver(uri) }
      }

      else -> null
    }

    // A null deeplink means no pattern matched, and the method returns false without touching
    // navigation.
    if (deeplink != null) {
      return when (source) {
        // Internal links take no snapshot, so a false result from the resolver is returned without
        // any rollback.
        DeeplinkSource.Internal -> deeplink.onHandle()
        is DeeplinkSource.External -> {
          // Without an activity or stack state, an external link is rejected before its resolver
          // runs.
          if (navigationState.activity != null && navigationState.stackState != null) {
            // The snapshot is taken before any change so that a failed resolve can be undone. A
            // null snapshot rejects the link.
            val snapshot = navigationState.takeSnapshot()
            if (snapshot != null) {
              if (deeplink.externalStackPolicy == ExternalStackPolicy.REPLACE) {
                navigationState.dispatch(NavigationController.NavigationCommand.ClearAllBackStacks)
                // In NEW_TASK mode the cleared stack starts from MenuDestination before the
                // resolver runs.
                if (source.mode == ExternalDeeplinkMode.NEW_TASK) {
                  navigationState.navigate(MenuDestination)
                }
              }
              val handled = deeplink.onHandle()
              if (handled) {
                true
              } else {
                // Not handled: bring back the navigation state saved before handling.
                navigationState.stackState?.let { stackState ->
                  val mainStack = stackState.backStack
                  // Tab states and the main stack are emptied first, then the main stack is
                  // refilled from the snapshot. After that the blocked flag is restored and
                  // restoreSnapshot is called with the same snapshot.
                  navigationState.tabStates.clear()
                  mainStack.clear()
                  mainStack.addAll(snapshot.mainStack)
                  navigationState.navigationBlocked = snapshot.navigationBlocked
                  navigationState.restoreSnapshot(snapshot)
                }
                false
              }
            } else {
              false
            }
          } else {
            false
          }
        }
      }
    }

    // Reached only when no pattern matched.
    return false
  }

  /**
   * Replaces any holder stored earlier.
   */
  override fun dispatch(navigator: CoroutineScopeHolder) {
    this.navigator = navigator
  }

  /**
   * Pairs a back-stack policy with the resolver call. onHandle reports whether the URI was
   * handled.
   */
  class DeeplinkAction(
    val externalStackPolicy: ExternalStackPolicy,
    val onHandle: () -> Boolean,
  )
}
