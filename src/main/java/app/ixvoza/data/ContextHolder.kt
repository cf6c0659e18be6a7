package app.ixvoza.data

import app.localization.LocalizedContextHolder as LocalizedContextProvider

/**
 * Only exposes the given LocalizedContextProvider; it holds no other state.
 */
class ContextHolder(
    val contextProvider: LocalizedContextProvider
)
