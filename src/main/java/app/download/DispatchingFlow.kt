package app.download

import app.download2.DownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DispatchingFlow(
    private val source: Flow<*>,
    private val type: Int
) : Flow<Any?> {

    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        // Type 0 reads the source as download states and forwards only terminal ones. Any other
        // type goes through vx.a0_2. A source of the wrong class throws ClassCastException.
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val flow = source as Flow<DownloadState>

                flow.collect(
                    DownloadEventFilter(collector)
                )
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val flow = source as Flow<Any?>

                flow.collect(
                    vx.a0_2(collector)
                )
            }
        }
    }
}
