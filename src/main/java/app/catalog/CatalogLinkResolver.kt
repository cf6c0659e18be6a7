package app.catalog

import android.net.Uri

/**
 * One of ExternalDeeplinkHandler's link handlers (launch, setup-wizard and toggle-import links): handles the link and says whether it did.
 */
typealias CatalogLinkResolver = (Uri) -> Boolean
