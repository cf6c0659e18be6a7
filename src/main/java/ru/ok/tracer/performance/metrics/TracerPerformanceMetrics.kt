/*
 * Records named performance samples with a value, a unit and attributes. The public overloads turn
 * a TimeUnit into a UCUM unit string and the vararg pairs into a map, then delegate to the private
 * sample. That method timestamps the call and adds a PerfSample to the attached storage on a
 * background task. Until attach is called, samples are dropped with a warning.
 */
package ru.ok.tracer.performance.metrics

import java.util.concurrent.TimeUnit
import ru.ok.tracer.base.time.PrecisionClock
import ru.ok.tracer.base.ucum.UcumUtils
import ru.ok.tracer.utils.Logger
import ru.ok.tracer.utils.TracerThreads

object TracerPerformanceMetrics {

    /**
     * Volatile, so a storage attached on one thread is visible to sample calls made on other
     * threads.
     */
    @Volatile
    private var sampleStorage: PerfSamplesStorage? = null

    internal fun attach(sampleStorage: PerfSamplesStorage) {
        this.sampleStorage = sampleStorage
    }

    fun sample(
        name: String,
        value: Long,
        unit: TimeUnit,
        vararg attributes: Pair<String, Any>
    ) = sample(name, value, UcumUtils.getToUcumString(unit), mapOf(*attributes))

    fun sample(
        name: String,
        value: Long,
        unit: String,
        vararg attributes: Pair<String, Any>
    ) = sample(name, value, unit, mapOf(*attributes))

    @Suppress("LocalVariableName")
    private fun sample(
        name: String,
        value: Long,
        unit: String,
        attributes: Map<String, Any?>
    ) {
        // The field is copied to a local so that the null check and the later background add use
        // the same instance, even if attach runs again in between.
        val sampleStorage = sampleStorage
        if (sampleStorage == null) {
            Logger.w("Tracer not (yet) initialized")
            return
        }
        // startNs is read at the call, before the sequential background task is queued.
        val startNs = PrecisionClock.currentTimeNanos()
        TracerThreads.runInBgSequential {
            sampleStorage.add(
                PerfSample(
                    startNs = startNs,
                    name = name,
                    value = value,
                    unit = unit,
                    attributes = attributes
                )
            )
        }
    }

}
