/*
 * Provides a static composition local for sharing one untyped value down the composition tree,
 * with null as its default.
 */
package app.navigation4

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.util.SerializationUtils

object AppStateHolder {
    init {
        SerializationUtils.createLocal { null }
    }

    val sharedState: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
