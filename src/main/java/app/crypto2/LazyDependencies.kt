package app.crypto2

import android.app.Application
import app.util.lazyDependency

/**
 * Holds an Application reference and lazily builds a [LazyDependency1String].
 */
class LazyDependencies(val application: Application) {

    /**
     * Built on first access, not when this holder is constructed.
     */
    val deferred: Lazy<LazyDependency1String> = lazyDependency {
        // The factory always yields Success.
        LazyDependency1String.create { app -> ResultBox.Success(LazyDependencyManager(app)) }
    }
}
