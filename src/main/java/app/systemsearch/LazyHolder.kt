/*
 * Holds a lazily created UriMatcher built by UriMatcherFactory(3); the untyped value is cast back
 * to UriMatcher on each access.
 */
package app.systemsearch

import app.install.data.UriMatcherFactory
import android.content.UriMatcher
import app.util.createLazy

class LazyHolder {
    val lazyValue: Lazy<*> = createLazy(
        UriMatcherFactory(3)
    )
    val matcher: UriMatcher get() = lazyValue.value as UriMatcher
}
