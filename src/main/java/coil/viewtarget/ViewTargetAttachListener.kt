/*
 * Reruns an image request when its view reattaches and stops it on detach. disposable holds the
 * current request; attaching sets restart, launches execute in the loader's scope and passes the
 * Deferred to the view's requestManager. A later main-thread obtainRequest with restart set clears
 * the flag and returns the existing pendingResult.
 */
package coil.viewtarget

import android.os.Looper
import android.view.View
import coil.request.ImageResult
import coil.target.ViewTarget
import com.google.gson.internal.q_2
import imageutils.requestManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class ViewTargetAttachListener : View.OnAttachStateChangeListener {

    var pendingResult: q_2? = null
    var job: Job? = null
    var disposable: AttachedRequest? = null
    var restart = false

    // A restarted request on the main thread keeps the current result.
    @Synchronized
    fun obtainRequest(result: Deferred<ImageResult>): q_2 {
        pendingResult?.also {
            if (Looper.myLooper() == Looper.getMainLooper() && restart) {
                restart = false
                return it
            }
        }

        // Otherwise any older job is cancelled and a fresh q_2 replaces pendingResult.
        job?.cancel()
        job = null

        val cv = q_2()
        pendingResult = cv
        return cv
    }

    override fun onViewAttachedToWindow(v: View) {
        val disposable = disposable ?: return
        restart = true
        val imageLoader = disposable.imageLoader
        val request = disposable.request

        val job = imageLoader.scope.async { imageLoader.execute(request) }
        (request.target as? ViewTarget<*>)?.let {
            it.view.requestManager.obtainRequest(job)
        }
    }

    /**
     * disposable is not cleared here, so a later attach can run the same request again.
     */
    override fun onViewDetachedFromWindow(v: View) {
        disposable?.also { disposable ->
            val lifecycle = disposable.lifecycle
            disposable.job.cancel()
            lifecycle.removeObserver(disposable)
        }
    }
}
