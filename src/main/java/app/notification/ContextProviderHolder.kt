package app.notification

import app.localization.LocalizedContextHolder

/**
 * Keeps a LocalizedContextHolder privately. No member of this class reads or exposes it.
 */
class ContextProviderHolder(
    private val contextProvider: LocalizedContextHolder
)
