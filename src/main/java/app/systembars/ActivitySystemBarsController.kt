/*
 * Forwards accepts and getItem to a controller that EdgeToEdgeControllerSupplier builds from this
 * instance the first time either method is called.
 */
package app.systembars

import android.app.Activity

class ActivitySystemBarsController(
    val activity: Activity
) : Source {

    private val delegate = lazy(EdgeToEdgeControllerSupplier(this))

    override fun accepts(state: SystemBarsState?): Boolean {
        return delegate.value.accepts(state)
    }

    override fun getItem(): SystemBarsState? {
        return delegate.value.getItem()
    }
}
