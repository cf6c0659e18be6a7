package e9

import java.io.File

/**
 * Counts the process's open file descriptors (the entries of [b]); [c] calls since the last
 * count, [d] its time, [e] the last answer. Callers hold [a] while they read or write these.
 */
object l {
    @JvmField val a = Any()
    @JvmField val b = File("/proc/self/fd")
    @JvmField var c = 0
    @JvmField var d = 0L
    @JvmField var e = true
}
