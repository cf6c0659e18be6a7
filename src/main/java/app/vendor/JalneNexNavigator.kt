package app.vendor

import android.net.Uri

/**
 * One of ExternalDeeplinkHandler's link handlers (Play Store app-page links): handles the link and says whether it did.
 */
typealias JalneNexNavigator = (Uri) -> Boolean
