package ui.removeicon

import app.appinfo.AppInfoProvider
import app.fileio.ImageUriParser

/**
 * Kind 2 builds the image provider's URI parser for the [AppInfoProvider] it is given: the
 * authority comes from the application id, the URL check from the provider's validator.
 */
internal class DataSourceLambda(private val kind: Int, private val owner: Any) : () -> ImageUriParser {
    override fun invoke(): ImageUriParser = when (kind) {
        2 -> {
            val appInfoProvider = owner as AppInfoProvider
            ImageUriParser(appInfoProvider.application.packageName, appInfoProvider.cache)
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
