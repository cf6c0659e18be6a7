package app.ui.widgets

import androidx.compose.runtime.staticCompositionLocalOf
import app.install.ProcessPreApproveErrorUseCase

/**
 * CompositionLocal for the [ProcessPreApproveErrorUseCase] of the current scene strategy.
 */
object ScenePool {
    /**
     * Static local: reading it with no provider above throws, and changing the provided value
     * recomposes the whole subtree.
     */
    val cache =
        staticCompositionLocalOf<ProcessPreApproveErrorUseCase<*>> { error("No ProcessPreApproveErrorUseCase provided") }
}
