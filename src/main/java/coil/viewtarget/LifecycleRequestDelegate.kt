/*
 * Ties a p1_2 job to a Lifecycle: start passes this delegate to lifecycle.a, unregister passes it
 * to lifecycle.c, and O calls job.c with null.
 */
package coil.viewtarget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import sx.p1_2

internal class LifecycleRequestDelegate(
    val lifecycle: Lifecycle,
    val job: p1_2
) : RequestDelegate {

    override fun start() {
        lifecycle.a(this)
    }

    override fun O(owner: LifecycleOwner) {
        job.c(null)
    }

    override fun unregister() {
        lifecycle.c(this)
    }
}
