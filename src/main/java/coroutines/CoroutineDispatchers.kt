package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app's components run on, handed in so that tests can swap them.
 */
open class CoroutineDispatchers(
    val io: CoroutineDispatcher = Dispatchers.IO,
    val default: CoroutineDispatcher = Dispatchers.Default,
    val main: CoroutineDispatcher = Dispatchers.Main,
) {
    // Some callers call the dispatchers rather than read them.
    val defaultDispatcher: CoroutineDispatcher get() = default

    fun io(): CoroutineDispatcher = io

    fun main(): CoroutineDispatcher = main

    fun default(): CoroutineDispatcher = default

    fun defaultContext(): CoroutineDispatcher = default

    fun background(): CoroutineDispatcher = default
}
