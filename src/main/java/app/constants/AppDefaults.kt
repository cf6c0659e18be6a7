package app.constants

import s0.f_2
import s0.g_2

object AppDefaults {

    @JvmField
    val DEFAULT_CAPACITY: f_2 = g_2.a(8)
}
