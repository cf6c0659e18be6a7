/*
 * Copies two Quaralio settings into state flows. Observers see the initial values until resolve
 * runs, and resolve can run again to refresh them.
 */
package ru.vk.store.lib.quaralio

import kotlinx.coroutines.flow.MutableStateFlow
import ru.vk.store.lib.quaralio.domain.QuaralioRemoteConfig

public class AdImageFormatResolver(private val config: QuaralioRemoteConfig) {

    /**
     * Starts as true until resolve stores the configured value.
     */
    public val imageProxyEnabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(value = true)

    /**
     * Null until resolved, and stays null when the setting is null, empty or unrecognized.
     */
    public val adImageFormatFlow: MutableStateFlow<AdImageFormat?> = MutableStateFlow(value = null)

    public suspend fun resolve() {
        imageProxyEnabledFlow.value = config.isImageProxyEnabled()
        // Matches case-insensitively, so "WEBP" maps to WEBP while "png" maps to null.
        val adImageFormatKey = config.getAdImageFormat()
            ?.takeIf { it.isNotEmpty() }
            ?.let { format ->
                AdImageFormat.entries.find { it.value.equals(format, ignoreCase = true) }
            }
        adImageFormatFlow.value = adImageFormatKey
    }
}
