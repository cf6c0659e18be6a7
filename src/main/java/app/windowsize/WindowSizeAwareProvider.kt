package app.windowsize

import androidx.compose.runtime.Composable
import androidx.datastore.preferences.protobuf.o_2
import app.theme.DefaultLocals
import app.units.Dp

/**
 * Provides a token chosen by the current window width size class.
 */
internal abstract class WindowSizeAwareProvider<T> : o_2() {

    /**
     * Width size class 0 maps to compact, 1 to medium and 2 to expanded; any other value throws
     * IllegalStateException.
     */
    @Composable
    fun provideWidthAwareToken(): Any = when (DefaultLocals.localDefaults.current.widthSizeClass) {
        0 -> compactToken()
        1 -> mediumToken()
        2 -> expandedToken()
        else -> error("Can't provide WidthScreenSizeAwareToken because of unknown window size class")
    }

    @Composable
    abstract fun compactToken(): Dp

    @Composable
    abstract fun mediumToken(): Dp

    @Composable
    abstract fun expandedToken(): Dp
}
