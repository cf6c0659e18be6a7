/*
 * Adapts delegate to Android's SegmentFinder by forwarding each boundary query's offset to the
 * matching delegate method and returning its result unchanged.
 */
package text

import android.text.SegmentFinder
import config.StorageDataSource

class SegmentFinderWrapper(
    val delegate: StorageDataSource
) : SegmentFinder() {

    override fun nextStartBoundary(ix: Int): Int {
        return delegate.nextStart(ix)
    }

    override fun nextEndBoundary(ix: Int): Int {
        return delegate.nextEnd(ix)
    }

    override fun previousEndBoundary(ix: Int): Int {
        return delegate.previousEnd(ix)
    }

    override fun previousStartBoundary(ix: Int): Int {
        return delegate.previousStart(ix)
    }
}
