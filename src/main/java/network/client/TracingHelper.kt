package network.client

import analytics2.AppDependencies
import functions.Supplier

class TracingHelper(private val tracerLib: AppDependencies) {

    /**
     * Neither value is created until first accessed.
     */
    private val spanTagsLazy = lazy {
        mutableMapOf<String, String>()
    }

    @JvmField
    val spanBuilderLazy = lazy {
        NetworkErrorRanges
    }

    /** Where the interceptor sends the errors it sees. */
    @JvmField
    val tracer = Supplier { tracerLib.statsProvider }

    /** The error interceptor of the network client, built once from the two values above. */
    val interceptor: HttpResponseValidator by lazy { HttpResponseValidator(spanBuilderLazy.value, tracer.get()) }
}
