/*
 * Lazy-list item body that emits a vertical spacer of height 16.
 */
package settings.tv.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.ui2.SpacerHeight

object ItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, int: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((int and 0x11) == 16 && composer.skipping) {
            // Reached only when the flags masked with 0x11 equal 16, such as 0x10 or 0x30, and
            // never for 0x11.
            composer.skipToGroupEnd()
        } else {
            SpacerHeight(16, composer, 6)
        }
    }
}
