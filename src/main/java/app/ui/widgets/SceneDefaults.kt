/*
 * Holds a default scene composable whose body renders nothing when invoked.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable

object SceneDefaults {
    val defaultScene: @Composable () -> Unit = {
    }
}
