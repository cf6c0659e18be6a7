/*
 * Offers an extension that returns the outline provider itself above Android O (API 26), and null
 * on O and below.
 */
package app.outline

import android.content.Context
import android.os.Build
import android.view.ViewOutlineProvider

private lateinit var context: Context

internal val outlineOffset: Int = 0

private val appContext: Context by lazy { context }

internal fun ViewOutlineProvider.applyOutlineIfSupported(): ViewOutlineProvider? =
    takeIf { Build.VERSION.SDK_INT > Build.VERSION_CODES.O }
