package app.ixvoza.data

import app.localization.LocalizedContextHolder

/**
 * Only exposes the given LocalizedContextHolder; it holds no other state.
 */
class ContextHolder(
    val contextProvider: LocalizedContextHolder
)
