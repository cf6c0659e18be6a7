package app.effect

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier as h_2
import androidx.compose.ui.composed
import app.animation3.MaterialAnimationConfig
import app.graphics.gesture.Border

// Moved here from TintGradients.kt unchanged: it needs the compiled Compose drawer BorderShadowModifier, which stays
// out of the build (README), while the rest of TintGradients.kt is needed by the program's start.
fun h_2.applyTint(state: Border, config: ShadowStyle): h_2 {
    val animation = MaterialAnimationConfig(0)
    return composed {
        BorderShadowModifier(config, false, animation, null, null, null, state, true, 0f, 0f, null, null)
            .invoke(this, currentComposer, 0) as h_2
    }
}
