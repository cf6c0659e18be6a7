package app.appinfo

import app.fileio.ImageRepository
import app.fileio.ImageUriParser

/** The image provider's URI parser, under the name [AppInfoProvider] gives it. */
internal typealias ImageDataSource = ImageUriParser

/** The image provider's image source, under the name [AppInfoProvider] gives it. */
internal typealias AppStore = ImageRepository
