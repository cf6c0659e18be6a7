/*
 * Declares a contract for components that supply a Sink.
 */
package tracer

import sink.Sink

interface SinkProvider {
    val sink: Sink
}
