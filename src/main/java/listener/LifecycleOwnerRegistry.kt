package listener

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle owners (sheets, screens) that the SDK's UI listener follows; an owner leaves the
 * set when it is destroyed.
 */
object LifecycleOwnerRegistry {
    @JvmField
    val owners: MutableSet<OwnerKey> = LinkedHashSet()

    data class OwnerKey(val owner: LifecycleOwner)

    class OwnerObserver : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owners.remove(OwnerKey(owner))
            owner.lifecycle.removeObserver(this)
        }
    }
}
