package app.constants

import androidx.compose.foundation.shape.RoundedCornerShape as f_2

object AppDefaults {

    @JvmField
    val DEFAULT_CAPACITY: f_2 = f_2(8)
}
