/*
 * Base view for hosting Compose content. Subclasses supply the composable in setContent. Content
 * is final and always runs that composable inside AppTheme. Before that, unless the current
 * context is a DialogBase, it calls withTheme on the context.
 */
package ui.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import app.dialog2.DialogBase
import app.theme2.withTheme
import app.util.AppTheme

/**
 * View hosting the composable content of [setContent].
 */
abstract class ComposeHostView : AbstractComposeView {

    companion object {
        @JvmField
        val DEFAULT: Int = 0
    }

    /**
     * This constructor passes a default style of 0.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    @Composable
    abstract fun setContent()

    @Composable
    final override fun Content() {
        val context = LocalContext.current
        if (context !is DialogBase) {
            if (context is ContextThemeWrapper) {
                context.withTheme()
            }
            // A ContextThemeWrapper is also a ContextWrapper, so such a context passes both
            // checks.
            if (context is ContextWrapper) {
                context.withTheme()
            }
        }
        AppTheme {
            setContent()
        }
    }
}
