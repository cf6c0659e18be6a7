/*
 * A function object that returns a new, empty ConcurrentHashMap on every call.
 */
package app.state6

import java.util.concurrent.ConcurrentHashMap

object ConcurrentMapFactory : () -> ConcurrentHashMap<String, Any> {
    override fun invoke(): ConcurrentHashMap<String, Any> {
        return ConcurrentHashMap<String, Any>()
    }
}
