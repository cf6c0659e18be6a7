package app.effect

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.animation3.MaterialAnimationConfig
import app.graphics.gesture.Border

// Moved here from TintGradients.kt unchanged: it needs the compiled Compose drawer BorderShadowModifier, which stays
// out of the build (README), while the rest of TintGradients.kt is needed by the program's start.
fun Modifier.applyTint(state: Border, config: ShadowStyle): Modifier {
    val animation = MaterialAnimationConfig(0)
    return composed {
        BorderShadowModifier(config, false, animation, null, null, null, state, true, 0f, 0f, null, null)
            .invoke(this, currentComposer, 0) as Modifier
    }
}
