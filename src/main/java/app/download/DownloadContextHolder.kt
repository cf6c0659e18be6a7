/*
 * Wraps a LocalizedContextHolder so download code can pass it around.
 */
package app.download

import app.localization.LocalizedContextHolder

internal class DownloadContextHolder(
    val contextProvider: LocalizedContextHolder,
)
