package baselineprofile

import az.e_2
import az.o_2
import zy.d_2

internal class ConnectionPoolHolder {

    /**
     * Holds a BaselineRule array or an o_2 instance, depending on the constructor.
     */
    final val delegate: Any

    constructor(delegate: Array<BaselineRule>) {
        this.delegate = delegate
    }

    constructor(connectionTimeout: Int) {
        this.delegate = o_2(
            d_2.l,
            connectionTimeout,
            e_2.a,
        )
    }
}
