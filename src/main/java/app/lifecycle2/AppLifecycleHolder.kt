package app.lifecycle2

import kotlin.lazy as Lazy

class AppLifecycleHolder {

    /**
     * The observer is read through observerLazy and is not built in this class.
     */
    val observerLazy = Lazy { AppLifecycleObserver() }
    val observer: AppLifecycleObserver by observerLazy
}
