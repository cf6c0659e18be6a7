package baselineprofile

import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool as o_2
import java.util.concurrent.TimeUnit

class ConnectionPoolHolder {

    /**
     * Holds a BaselineRule array or an o_2 instance, depending on the constructor.
     */
    final val delegate: Any

    constructor(delegate: Array<BaselineRule>) {
        this.delegate = delegate
    }

    constructor(connectionTimeout: Int) {
        // OkHttp's own keep-alive default (5 minutes) for the idle connections.
        this.delegate = o_2(
            TaskRunner.INSTANCE,
            connectionTimeout,
            5L, TimeUnit.MINUTES,
        )
    }
}
