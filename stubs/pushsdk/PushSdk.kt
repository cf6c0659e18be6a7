// Stand-in for the push messaging SDK, which is neither in the tree nor served: the TV program has
// no push service to register with. It registers nothing and keeps the context it was started with.
package pushsdk

import android.content.Context

object PushSdk {

    /** The application context the SDK was started with; null until [init]. */
    @Volatile
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
