package app.details

import android.net.Uri

/**
 * One of ExternalDeeplinkHandler's link handlers (app links (the store's app page links and market://details)): handles the link and says whether it did.
 */
typealias PackageLinkResolver = (Uri) -> Boolean
