package baselineprofile

import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import java.util.concurrent.TimeUnit

class ConnectionPoolHolder {

    /**
     * Holds a BaselineRule array or a RealConnectionPool instance, depending on the constructor.
     */
    final val delegate: Any

    constructor(delegate: Array<BaselineRule>) {
        this.delegate = delegate
    }

    constructor(connectionTimeout: Int) {
        // OkHttp's own keep-alive default (5 minutes) for the idle connections.
        this.delegate = RealConnectionPool(
            TaskRunner.INSTANCE,
            connectionTimeout,
            5L, TimeUnit.MINUTES,
        )
    }
}
