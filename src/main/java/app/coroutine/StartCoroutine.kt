package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts [block] in this scope without waiting for it. */
fun CoroutineScope.startCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

/** Starts [block] in [scope] without waiting for it. */
fun startCoroutineDefault(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(block = block)
