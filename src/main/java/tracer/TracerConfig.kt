/*
 * Builds the core feature's configuration from a mutable Builder.
 */
package tracer

import java.util.LinkedHashMap

class TracerConfig(builder: Builder) : Feature {
    /**
     * A builder value that was never set means disabled.
     */
    val enabled: Boolean = builder.enabled ?: false
    override val feature: FeatureName get() = CoreFeature.core

    val limit: Int = -1

    @JvmField
    val extras: Map<String, String> = builder.extras.toMap()

    class Builder {
        var enabled: Boolean? = null
        val extras: MutableMap<String, String> = LinkedHashMap()

        fun build(): TracerConfig = TracerConfig(this)
    }
}
