/*
 * STAND-IN for the Tracer SDK's application-context holder (the crash and performance SDK is not
 * served). The SDK keeps the context it is started with; here [init] hands it in, and until then
 * the tracer counts as off (TracerFlags.disabled).
 */
package app.tracing.context

import android.content.Context

object TracerContext {

    @Volatile
    private var appContext: Context? = null

    /** The context handed in by [init]; read only while the tracer is on. */
    val context: Context
        get() = checkNotNull(appContext) { "Tracer was not started" }

    val isInitialized: Boolean
        get() = appContext != null

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }
}
