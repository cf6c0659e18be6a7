package app.rollback

import android.content.Context
import pushsdk.PushSdk

/** Starts the push SDK for the app (App: initPushes). */
class UpdateWithRollbackDelegate(private val context: Context) {

    fun initPushes() {
        PushSdk.init(context)
    }
}
