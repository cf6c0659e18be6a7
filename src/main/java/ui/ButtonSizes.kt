package ui

import locals.LocalSecondsNumber
import z3.f_2
import androidx.compose.runtime.Composable

object ButtonSizes {

    /**
     * Both when blocks cover every constant with no else branch, so a new constant fails to
     * compile until it is mapped here and in strokeWidthOf.
     */
    fun sizeOf(size: BaseSheetFragment): f_2 {
        val d = when (size) {
            BaseSheetFragment.TINY -> 16
            BaseSheetFragment.SMALL -> 24
            BaseSheetFragment.MEDIUM -> 28
            BaseSheetFragment.TALL -> 36
            BaseSheetFragment.LARGE -> 56
            BaseSheetFragment.MINI -> 20
            BaseSheetFragment.SMALL_RECT -> 32
            BaseSheetFragment.LARGE_RECT -> 48
        }
        // Example: LARGE gives f_2(56f).
        return f_2(d.toFloat())
    }

    @Composable
    fun strokeWidthOf(size: BaseSheetFragment): f_2 {
        val activePack = LocalSecondsNumber.current

        // When true, each size has its own width. Otherwise the sizes share three widths: 2, 2.5
        // and 3.
        return if (activePack) {
            when (size) {
                BaseSheetFragment.MINI -> f_2(1.8f)
                BaseSheetFragment.SMALL_RECT -> f_2(2.3f)
                BaseSheetFragment.TINY -> f_2(1.6f)
                BaseSheetFragment.SMALL -> f_2(2f)
                BaseSheetFragment.MEDIUM -> f_2(2.3f)
                BaseSheetFragment.TALL -> f_2(2.7f)
                BaseSheetFragment.LARGE -> f_2(4f)
                BaseSheetFragment.LARGE_RECT -> f_2(3.3f)
            }
        } else {
            when (size) {
                BaseSheetFragment.MINI,
                BaseSheetFragment.TINY -> f_2(2f)

                BaseSheetFragment.SMALL,
                BaseSheetFragment.MEDIUM -> f_2(2.5f)

                BaseSheetFragment.TALL,
                BaseSheetFragment.LARGE,
                BaseSheetFragment.SMALL_RECT,
                BaseSheetFragment.LARGE_RECT -> f_2(3f)
            }
        }
    }
}
