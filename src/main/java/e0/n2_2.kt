package e0

import androidx.compose.foundation.LocalOverscrollFactory

/** The overscroll effect's local: providing null turns the effect off. */
object n2_2 {
    @JvmField
    val a = LocalOverscrollFactory
}
