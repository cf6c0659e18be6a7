/*
 * STAND-IN for the Tracer SDK's switches (the SDK is not served): the tracer is off until it has
 * been started with a context (TracerContext.init).
 */
package app.tracing.config

import app.tracing.context.TracerContext

object TracerFlags {

    val disabled: Boolean
        get() = !TracerContext.isInitialized
}
