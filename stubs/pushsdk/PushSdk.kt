// Stand-in for the push messaging SDK, which is neither in the tree nor served: the TV program has
// no push service to register with, so starting it registers nothing.
package pushsdk

import android.content.Context

object PushSdk {

    fun init(context: Context) = Unit
}
