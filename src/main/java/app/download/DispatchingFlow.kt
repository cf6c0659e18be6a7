package app.download

import app.download2.DownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class DispatchingFlow(
    private val source: Flow<*>,
    private val type: Int
) : Flow<Any?> {

    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        // Type 0 reads the source as download states and forwards only terminal ones. Any other
        // type forwards only non-null values, as kotlinx's filterNotNull does (the one flow
        // operator whose flow keeps only its source and whose collector only the downstream).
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

                flow.filterNotNull().collect(collector)
            }
        }
    }
}
