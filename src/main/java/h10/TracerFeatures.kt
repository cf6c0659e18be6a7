package h10

import tracer.Feature
import tracer.FeatureName

/**
 * A tracer feature configuration: an on switch (a, unset means off) and two long settings (b, c)
 * that AnalyticsConfigProvider sets to -1 and 0.
 */
class b_2(builder: a_2) : Feature {
    override val feature: FeatureName = FeatureName("h10.b")
    val enabled: Boolean = builder.a ?: false
    val first: Long = builder.b
    val second: Long = builder.c

    class a_2 {
        var a: Boolean? = null
        var b: Long = 0L
        var c: Long = 0L
    }
}
