package i10

import tracer.Feature
import tracer.FeatureName

/**
 * A tracer feature configuration with only an on switch (a, unset means off).
 */
class b_2(builder: a_2) : Feature {
    override val feature: FeatureName = FeatureName("i10.b")
    val enabled: Boolean = builder.a ?: false

    class a_2 {
        var a: Boolean? = null
    }
}
