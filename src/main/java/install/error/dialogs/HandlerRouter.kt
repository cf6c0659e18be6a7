package install.error.dialogs

import android.os.Handler
import android.os.Looper
import app.navigation.NavigationController
import app.sdk.compat.HandlerFactory

// Holds either a navigator or a main-thread handler, depending on the constructor used.
class HandlerRouter {
    val handler: Any

    constructor(navigator: NavigationController) {
        this.handler = navigator
    }

    constructor() {
        this.handler = HandlerFactory.createHandler(Looper.getMainLooper())
    }

    /**
     * Valid only on a router built with the no-arg constructor; otherwise the cast throws
     * ClassCastException.
     */
    fun removeCallback(r: Runnable) {
        (handler as Handler).removeCallbacks(r)
    }

    /**
     * Same Handler-only precondition as removeCallback.
     */
    fun postDelayed2(delayMillis: Long, task: Runnable) {
        (handler as Handler).postDelayed(task, delayMillis)
    }
}
