@file:JvmName("AwaitAllKt")

package app.util

import kotlinx.coroutines.Deferred

suspend fun ArrayList<Deferred<Any>>.awaitAll(): Any? {
    // An empty list returns at once without suspending.
    if (this.isEmpty()) {
        return emptyList<Any>()
    }
    // Each deferred is started and awaited; the first failure cancels the wait and is thrown.
    return kotlinx.coroutines.awaitAll(*this.toTypedArray())
}
