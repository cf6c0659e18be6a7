/*
 * STAND-IN for the Tracer SDK's internal logger (the SDK is not served); the about screen only
 * names it when the tracer is off. It writes nothing.
 */
package app.tracing.log

object TracerLogger
