/*
 * Lets an implementer supply three composable tokens, one per width class, and picks one from the
 * widthSizeClass in DefaultLocals.
 */
package app.windowsize

import androidx.compose.runtime.Composable
import app.theme.DefaultLocals

/**
 * Provides a token chosen by the current window width size class.
 */
interface WindowSizeAwareProvider<T> {

    /**
     * Class 0 maps to compact, 1 to medium and 2 to expanded; any other value throws
     * IllegalStateException through error.
     */
    @Composable
    fun provideWidthAwareToken(): T = when (DefaultLocals.localDefaults.current.widthSizeClass) {
        0 -> compactToken()
        1 -> mediumToken()
        2 -> expandedToken()
        else -> error("Can't provide WidthScreenSizeAwareToken because of unknown window size class")
    }

    @Composable
    abstract fun compactToken(): T

    @Composable
    abstract fun mediumToken(): T

    @Composable
    abstract fun expandedToken(): T
}
