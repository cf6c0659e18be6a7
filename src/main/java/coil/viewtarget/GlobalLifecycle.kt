/*
 * Singleton Lifecycle whose b reports RESUMED and which shares one GlobalLifecycleOwner whose
 * lifecycle property points back to this object.
 */
package coil.viewtarget

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A lifecycle that is always resumed; added observers are moved straight to the resumed state. */
internal object GlobalLifecycle : Lifecycle() {

    val lifecycleOwner = GlobalLifecycleOwner()

    override fun a(observer: LifecycleObserver) {
        // Only a DefaultLifecycleObserver is accepted; any other observer makes require throw
        // IllegalArgumentException before any call reaches it.
        require(observer is DefaultLifecycleObserver) {
            "$observer must implement androidx.lifecycle.DefaultLifecycleObserver."
        }
        observer.f(lifecycleOwner)
        observer.S(lifecycleOwner)
        observer.d(lifecycleOwner)
    }

    /**
     * Since a stores no observer, c has nothing to undo and ignores its argument.
     */
    override fun c(observer: LifecycleObserver) {
        // Do nothing.
    }

    override fun b(): State = State.RESUMED

    override fun toString() = "coil.request.GlobalLifecycle"

    class GlobalLifecycleOwner : LifecycleOwner {

        override val lifecycle: Lifecycle
            get() = GlobalLifecycle
    }
}
