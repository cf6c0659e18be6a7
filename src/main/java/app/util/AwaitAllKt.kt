@file:JvmName("AwaitAllKt")

package app.util

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred

suspend fun ArrayList<Deferred<Any>>.awaitAll(): Any? {
    // An empty list returns at once without suspending.
    if (this.isEmpty()) {
        return emptyList<Any>()
    }
    val deferreds = this.toTypedArray()
    val awaitAll = sx.c_2(deferreds)
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        val cont = sx.j_2<Any?>(1, CoroutineIntrinsics.intercepted(continuation))
        cont.q()
        val nodes = Array(deferreds.size) { index ->
            val deferred = deferreds[index]
            deferred.start()
            val node = awaitAll.a_2(cont)
            node.k = g0.q1_2.p(deferred, true, node)
            node
        }
        val disposer = sx.c_2.b_2(nodes)
        for (node in nodes) {
            // Every node gets the shared disposer before completion is checked below.
            sx.c_2.a_2.m.set(node, disposer)
        }
        // If cont is already done, handlers are disposed right away instead of being handed to
        // cont.
        if (cont.v()) {
            disposer.a()
        } else {
            cont.t(disposer)
        }
        cont.p()
    }
}
