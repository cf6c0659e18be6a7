package app.ui.typography

import app.install.TextSizes
import app.theme.TypographyScale
import app.model.PackedTextStyle
import r3.FontWeights
import ui.fonts.AppFonts

/** Larger typography scale, all styles in the app font family. */
internal object LargeTypeScale {
    /**
     * Every second and ninth argument is 1.15 times the matching SmallTypeScale value: for
     * headlineLarge, 64 gives 73.6 and 68 gives 78.2. Whole results such as 23 go through TextSizes.g,
     * the rest through TextSizes.e. Change both scales together to keep the ratio. headlineMed keeps
     * both values equal at 41.4, as the small scale does at 36.
     */
    val scale: TypographyScale = TypographyScale(
        PackedTextStyle( // headlineLarge
            0L, TextSizes.e(73.6), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.e(78.2), null, null, 16646105,
        ),
        PackedTextStyle( // headlineMed
            0L, TextSizes.e(41.4), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.e(41.4), null, null, 16646105,
        ),
        PackedTextStyle( // headlineSmall
            0L, TextSizes.e(25.3), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.e(32.2), null, null, 16646105,
        ),
        PackedTextStyle( // titleLarge
            0L, TextSizes.g(23), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.e(27.6), null, null, 16646105,
        ),
        PackedTextStyle( // titleMed
            0L, TextSizes.e(18.4), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.g(23), null, null, 16646105,
        ),
        PackedTextStyle( // titleSmall
            0L, TextSizes.e(16.1), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.e(20.7), null, null, 16646105,
        ),
        PackedTextStyle( // bodyHigh
            0L, TextSizes.e(18.4), FontWeights.l, AppFonts.family, 0L, null, null, 0, TextSizes.g(23), null, null, 16646105,
        ),
        PackedTextStyle( // bodyMed
            0L, TextSizes.e(17.25), FontWeights.l, AppFonts.family, 0L, null, null, 0, TextSizes.g(23), null, null, 16646105,
        ),
        PackedTextStyle( // bodyLow
            0L, TextSizes.e(16.1), FontWeights.l, AppFonts.family, 0L, null, null, 0, TextSizes.e(20.7), null, null, 16646105,
        ),
        PackedTextStyle( // bodyXsLg
            0L, TextSizes.e(13.8), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.e(16.1), null, null, 16646105,
        ),
        PackedTextStyle( // bodyXsLgM
            0L, TextSizes.e(13.8), FontWeights.l, AppFonts.family, 0L, null, null, 0, TextSizes.e(16.1), null, null, 16646105,
        ),
        PackedTextStyle( // bodySmall
            0L, TextSizes.e(11.5), FontWeights.n, AppFonts.family, 0L, null, null, 0, TextSizes.e(13.8), null, null, 16646105,
        ),
        PackedTextStyle( // bodySmaller
            0L, TextSizes.e(10.35), FontWeights.n, AppFonts.family, 0L, null, null, 0, TextSizes.e(13.8), null, null, 16646105,
        ),
        PackedTextStyle( // bodySmallS
            0L, TextSizes.e(10.35), FontWeights.l, AppFonts.family, 0L, null, null, 0, TextSizes.e(13.8), null, null, 16646105,
        ),
        PackedTextStyle( // small
            0L, TextSizes.e(6.9), FontWeights.m, AppFonts.family, 0L, null, null, 0, TextSizes.e(9.2), null, null, 16646105,
        ),
    )
}
