package closeable.stub

import java.io.Closeable

/** Closing is not supported: [close] always throws. */
class ThrowingCloseable : Closeable {
    override fun close() {
        // null!! throws NullPointerException before throw is reached, so close always fails with
        // it.
        throw null!!
    }
}
