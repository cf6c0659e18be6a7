/*
 * Creates its AppLifecycleObserver on first access only, and exposes the Lazy so callers can check
 * isInitialized.
 */
package app.lifecycle2

import kotlin.lazy

class AppLifecycleHolder {

    val observerLazy = lazy { AppLifecycleObserver() }
    val observer: AppLifecycleObserver by observerLazy
}
