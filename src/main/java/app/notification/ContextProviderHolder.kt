package app.notification

import app.localization.LocalizedContextHolder

/**
 * The ready-to-install notice's mapper: holds the localized context its texts are read from.
 */
class ContextProviderHolder(
    val contextProvider: LocalizedContextHolder
)
