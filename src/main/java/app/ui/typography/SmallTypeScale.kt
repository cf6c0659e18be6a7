/*
 * Defines the smaller typography scale as fifteen packed text styles, each built from whole-number
 * values passed through TextSizes.g. LargeTypeScale mirrors this list entry by entry with values
 * 1.15 times larger, so the two scales must be edited together.
 */
package app.ui.typography

import app.install.TextSizes
import app.theme.TypographyScale
import app.model.PackedTextStyle
import r3.FontWeights
import ui.fonts.AppFonts

/** Smaller typography scale, all styles in the app font family. */
internal object SmallTypeScale {
    /**
     * Each PackedTextStyle differs from the others only in its second and ninth arguments, both
     * whole numbers passed through TextSizes.g, and in its third, the weight; every other argument
     * is the same in every entry. TypographyScale receives the styles by position, so their order
     * must follow the trailing comments. Worked example: headlineLarge has 64 and 68 here, and
     * LargeTypeScale holds 73.6 and 78.2, which are 64 × 1.15 and 68 × 1.15. titleLarge's 20
     * becomes 23, a whole result, so the large scale passes it to TextSizes.g. headlineMed alone
     * keeps both values equal, at 36.
     */
    val scale: TypographyScale = TypographyScale(
        PackedTextStyle( // headlineLarge
            0L, TextSizes.g(64), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.g(68), null, null, 16646105,
        ),
        PackedTextStyle( // headlineMed
            0L, TextSizes.g(36), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.g(36), null, null, 16646105,
        ),
        PackedTextStyle( // headlineSmall
            0L, TextSizes.g(22), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.g(28), null, null, 16646105,
        ),
        PackedTextStyle( // titleLarge
            0L, TextSizes.g(20), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.g(24), null, null, 16646105,
        ),
        PackedTextStyle( // titleMed
            0L, TextSizes.g(16), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.g(20), null, null, 16646105,
        ),
        PackedTextStyle( // titleSmall
            0L, TextSizes.g(14), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.g(18), null, null, 16646105,
        ),
        PackedTextStyle( // bodyHigh
            0L, TextSizes.g(16), FontWeights.l, AppFonts.family, 0L, null, null, 0, TextSizes.g(20), null, null, 16646105,
        ),
        PackedTextStyle( // bodyMed
            0L, TextSizes.g(15), FontWeights.l, AppFonts.family, 0L, null, null, 0, TextSizes.g(20), null, null, 16646105,
        ),
        PackedTextStyle( // bodyLow
            0L, TextSizes.g(14), FontWeights.l, AppFonts.family, 0L, null, null, 0, TextSizes.g(18), null, null, 16646105,
        ),
        PackedTextStyle( // bodyXsLg
            0L, TextSizes.g(12), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.g(14), null, null, 16646105,
        ),
        PackedTextStyle( // bodyXsLgM
            0L, TextSizes.g(12), FontWeights.l, AppFonts.family, 0L, null, null, 0, TextSizes.g(14), null, null, 16646105,
        ),
        PackedTextStyle( // bodySmall
            0L, TextSizes.g(10), FontWeights.n, AppFonts.family, 0L, null, null, 0, TextSizes.g(12), null, null, 16646105,
        ),
        PackedTextStyle( // bodySmaller
            0L, TextSizes.g(9), FontWeights.n, AppFonts.family, 0L, null, null, 0, TextSizes.g(12), null, null, 16646105,
        ),
        PackedTextStyle( // bodySmallS
            0L, TextSizes.g(9), FontWeights.l, AppFonts.family, 0L, null, null, 0, TextSizes.g(12), null, null, 16646105,
        ),
        PackedTextStyle( // small
            0L, TextSizes.g(6), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.g(8), null, null, 16646105,
        ),
    )
}
