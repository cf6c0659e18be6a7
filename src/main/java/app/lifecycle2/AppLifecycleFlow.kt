/*
 * Wraps a lifecycle event state flow so that collectors receive only ON_START events and every
 * other event is dropped.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class AppLifecycleFlow(
    private val upstream: MutableStateFlow<Lifecycle.Event>,
) : Flow<Lifecycle.Event> {

    override suspend fun collect(collector: FlowCollector<Lifecycle.Event>) {
        upstream.collect(
            object : FlowCollector<Lifecycle.Event> {

                override suspend fun emit(value: Lifecycle.Event) {
                    // Upstream is a StateFlow, so equal values in a row are conflated and a late
                    // collector first sees the current value.
                    if (value == Lifecycle.Event.ON_START) {
                        collector.emit(value)
                    }
                }
            }
        )
    }
}
