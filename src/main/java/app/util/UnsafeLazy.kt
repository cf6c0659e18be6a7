package app.util

/** A lazy value for one thread: the initializer runs on first read, with no lock. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
