/*
 * Builds the settings for the performance metrics feature. Builder setters fill optional values,
 * and build() hands the builder to the private constructor, which copies them. get() looks up the
 * configuration registered in Tracer.runtimeConfigs under the feature key and otherwise builds one
 * from defaults.
 */
package ru.ok.tracer.performance.metrics

import ru.ok.tracer.Tracer
import ru.ok.tracer.TracerConfiguration
import ru.ok.tracer.TracerFeature

class PerformanceMetricsConfiguration private constructor(builder: Builder) : TracerConfiguration {

    override val feature: TracerFeature = FEATURE_PERFORMANCE_METRICS

    /**
     * A builder whose setExperimentalEnabled was never called leaves null here, which resolves to
     * false.
     */
    internal val experimentalEnabled = builder.experimentalEnabled ?: false
    internal val experimentalMaxSamplesCount = builder.experimentalMaxSamplesCount

    class Builder {

        internal var experimentalEnabled: Boolean? = null
        internal var experimentalMaxSamplesCount = 50

        fun build() = PerformanceMetricsConfiguration(this)

        fun setExperimentalEnabled(enabled: Boolean): Builder {
            this.experimentalEnabled = enabled
            return this
        }

        fun setExperimentalMaxSamplesCount(experimentalMaxSamplesCount: Int): Builder {
            this.experimentalMaxSamplesCount = experimentalMaxSamplesCount
            return this
        }
    }

    companion object {

        internal fun get(): PerformanceMetricsConfiguration {
            // A missing entry, or an entry of another type, falls back to a default build, so
            // callers get experimentalEnabled false and 50 max samples.
            return Tracer.runtimeConfigs[FEATURE_PERFORMANCE_METRICS]
                    as? PerformanceMetricsConfiguration
                    ?: Builder().build()
        }

        fun private_(block: Builder.() -> Unit) = Builder().apply(block).build()

    }
}
