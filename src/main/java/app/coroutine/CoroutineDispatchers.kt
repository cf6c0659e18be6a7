package app.coroutine

/** The app's dispatchers, under the name these callers import. */
typealias CoroutineDispatchers = coroutines.CoroutineDispatchers
