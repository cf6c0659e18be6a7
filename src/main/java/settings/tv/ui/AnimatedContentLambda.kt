/*
 * Renders an animated target tab by invoking its composable content; a null target draws nothing.
 */
package settings.tv.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer

object AnimatedContentLambda : Function4<AnimatedContentScope, SettingsContentTab?, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        targetState: SettingsContentTab?,
        composer: Composer,
        int: Int
    ) {
        val it = targetState
        if (it != null) {
            // Passes 0 as the flags and ignores the incoming ones.
            it.content.invoke(composer, 0)
        }
    }
}
