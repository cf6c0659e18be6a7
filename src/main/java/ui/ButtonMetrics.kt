package ui

import app.constants.AppDefaults
import s0.f_2

object ButtonMetrics {
    /**
     * This f_2 comes from s0, not z3 like minHeight, so the two are different types.
     */
    val defaultShape: f_2 = AppDefaults.DEFAULT_CAPACITY
    /**
     * Lower than the 52 in IxleNixDefaults.Height.
     */
    val minHeight: z3.BoxedDp = z3.BoxedDp(44f)
}
