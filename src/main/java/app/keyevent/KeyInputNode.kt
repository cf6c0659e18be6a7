package app.keyevent

import c3.j_2

/**
 * A node that can intercept hardware key events.
 */
interface KeyInputNode : j_2 {
    /**
     * Intercept key events when dispatching an event.
     */
    fun isKeyInterceptEnabled(): Boolean

    /**
     * Keep this KeyInput receiver even without focus.
     */
    fun isKeyRetained(): Boolean
}
