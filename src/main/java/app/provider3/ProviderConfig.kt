/*
 * Holds an ImageUriParser and an ImageRepository together, exposed as config and provider.
 */
package app.provider3

import app.fileio.ImageRepository
import app.fileio.ImageUriParser

internal class ProviderConfig(val config: ImageUriParser, val provider: ImageRepository) {
}
