package network.client

import analytics2.AppDependencies

class TracingHelper(private val tracerLib: AppDependencies) {

    /**
     * Neither value is created until first accessed.
     */
    private val spanTagsLazy = lazy {
        mutableMapOf<String, String>()
    }

    private val spanBuilderLazy = lazy {
        tracerLib.spanBuilder("network_request")
    }
}
