package app.sdk.compat

import android.os.Handler
import android.os.Looper

/** Builds the handlers that post work to a looper (the main one for the install dialogs' router). */
object HandlerFactory {

    fun createHandler(looper: Looper): Handler = Handler(looper)
}
