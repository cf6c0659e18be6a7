/*
 * Maps each BaseSheetFragment size to a button dimension: sizeOf gives one fixed size per entry,
 * and strokeWidthOf picks a stroke width from one of two tables, chosen by the LocalSecondsNumber
 * composition local.
 */
package ui

import locals.LocalSecondsNumber
import z3.BoxedDp
import androidx.compose.runtime.Composable

object ButtonSizes {

    fun sizeOf(size: BaseSheetFragment): BoxedDp {
        // The when is used as an expression over every enum entry, so a new BaseSheetFragment
        // entry fails to compile here until it is given a size.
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
        // Example: LARGE gives BoxedDp(56f).
        return BoxedDp(d.toFloat())
    }

    @Composable
    fun strokeWidthOf(size: BaseSheetFragment): BoxedDp {
        // The value is read from the current composition, so strokeWidthOf can only be called from
        // composable code.
        val activePack = LocalSecondsNumber.current

        return if (activePack) {
            when (size) {
                BaseSheetFragment.MINI -> BoxedDp(1.8f)
                BaseSheetFragment.SMALL_RECT -> BoxedDp(2.3f)
                BaseSheetFragment.TINY -> BoxedDp(1.6f)
                BaseSheetFragment.SMALL -> BoxedDp(2f)
                BaseSheetFragment.MEDIUM -> BoxedDp(2.3f)
                BaseSheetFragment.TALL -> BoxedDp(2.7f)
                BaseSheetFragment.LARGE -> BoxedDp(4f)
                BaseSheetFragment.LARGE_RECT -> BoxedDp(3.3f)
            }
        } else {
            // When the local is false, sizes fall into three steps: 2 for MINI and TINY, 2.5 for
            // SMALL and MEDIUM, and 3 for the rest. For example, LARGE gets 3 here but 4 when the
            // local is true.
            when (size) {
                BaseSheetFragment.MINI,
                BaseSheetFragment.TINY -> BoxedDp(2f)

                BaseSheetFragment.SMALL,
                BaseSheetFragment.MEDIUM -> BoxedDp(2.5f)

                BaseSheetFragment.TALL,
                BaseSheetFragment.LARGE,
                BaseSheetFragment.SMALL_RECT,
                BaseSheetFragment.LARGE_RECT -> BoxedDp(3f)
            }
        }
    }
}
