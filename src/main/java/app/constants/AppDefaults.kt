/*
 * Holds one shared shape whose corners round by eight percent of its size.
 */
package app.constants

import androidx.compose.foundation.shape.RoundedCornerShape

object AppDefaults {

    @JvmField
    val DEFAULT_CAPACITY: RoundedCornerShape = RoundedCornerShape(8)
}
