package g10

import tracer.Feature
import tracer.FeatureName

/**
 * A tracer feature configuration that AnalyticsConfigProvider builds: whether the feature is on (a,
 * unset means off) and its size limit in bytes (b).
 */
class i_2(builder: a_2) : Feature {
    override val feature: FeatureName = FeatureName("g10.i")
    val enabled: Boolean = builder.a ?: false
    val limitBytes: Int = builder.b

    class a_2 {
        var a: Boolean? = null
        var b: Int = 0
    }
}

/**
 * A tracer feature configuration with only an on switch (a, unset means off).
 */
class d_2(builder: a_2) : Feature {
    override val feature: FeatureName = FeatureName("g10.d")
    val enabled: Boolean = builder.a ?: false

    class a_2 {
        var a: Boolean? = null
    }
}
