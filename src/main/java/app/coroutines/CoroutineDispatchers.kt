package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app runs its work on, handed to classes so that tests can replace them.
 * Callers read them as properties (io, main, default) or call them (io(), background()).
 */
open class CoroutineDispatchers(
    val io: CoroutineDispatcher = Dispatchers.IO,
    val main: CoroutineDispatcher = Dispatchers.Main,
    val default: CoroutineDispatcher = Dispatchers.Default,
) {
    val defaultDispatcher: CoroutineDispatcher get() = default

    fun io(): CoroutineDispatcher = io

    fun main(): CoroutineDispatcher = main

    fun default(): CoroutineDispatcher = default

    fun background(): CoroutineDispatcher = default
}
