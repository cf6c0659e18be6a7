/*
 * Declares two font families from bundled resources: vkSans maps three files to three weights, and
 * dSans maps a single expanded display file to one weight.
 */
package ui.fonts

import kotlin.collections.listOf
import ru.vk.store.tv.R

object VkSansFonts {
    val vkSans = r3.fontFamilyOf(
        listOf(
            r3.ResourceFonts.a(R.font.vksans_medium, r3.FontWeights.m),
            r3.ResourceFonts.a(R.font.vksans_regular, r3.FontWeights.l),
            r3.ResourceFonts.a(R.font.vksans_semibold, r3.FontWeights.n),
        )
    )

    val dSans = r3.fontFamilyOf(
        listOf(
            r3.ResourceFonts.a(R.font.vksans_display_expanded, r3.FontWeights.n),
        )
    )
}
