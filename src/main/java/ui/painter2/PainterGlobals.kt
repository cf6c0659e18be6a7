/*
 * Holds one main-looper Handler, created lazily without locking, for drawable scheduling.
 */
package ui.painter2

import android.os.Handler
import android.os.Looper

internal object PainterGlobals {
    val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
}
