/*
 * Serves LoadPipeline as a TimedDataSource: reads go through load, merge and save recompose the
 * given data through compose, and each call reports its elapsed milliseconds to configEvents.
 */
package coordination

import app.config.ConfigSource
import app.config.events.ConfigEvents
import app.config5.DataId
import config.TimedDataSource

/** [LoadPipeline] as the logic's data source; each read reports its time (onReadConfigTime). */
class PipelineRunner(
    private val pipeline: LoadPipeline,
    private val configEvents: ConfigEvents,
) : TimedDataSource {

    override fun loadById(id: DataId): ConfigSource = timed { pipeline.load(id, null) }

    override fun load(id: DataId, userId: String): ConfigSource = timed { pipeline.load(id, userId) }

    override fun merge(id: DataId, data: ConfigSource): ConfigSource = timed { pipeline.compose(data) }

    override fun save(id: DataId, userId: String, data: ConfigSource): ConfigSource = timed { pipeline.compose(data) }

    private inline fun timed(block: () -> ConfigSource): ConfigSource {
        val startedAt = System.currentTimeMillis()
        val result = block()
        // The time is reported only after block returns; if it throws, nothing is sent and the
        // exception passes on to the caller.
        configEvents.onReadConfigTime(System.currentTimeMillis() - startedAt)
        return result
    }
}
