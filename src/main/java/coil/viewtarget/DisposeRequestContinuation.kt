/*
 * Tears down the listener's attached request by cancelling its job, unregistering it from its
 * lifecycle, then clearing the reference.
 */
package coil.viewtarget

class DisposeRequestContinuation(
    val listener: ViewTargetAttachListener
) {

    fun dispose() {
        val disposable = listener.disposable
        disposable?.also {
            val lifecycle = disposable.lifecycle
            disposable.job.cancel()
            lifecycle.removeObserver(disposable)
        }
        listener.disposable = null
    }
}
