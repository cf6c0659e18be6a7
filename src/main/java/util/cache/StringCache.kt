/*
 * Holds one thread-safe string-to-string map, exposed to Java as a plain field.
 */
package util.cache

import java.util.concurrent.ConcurrentHashMap

public class StringCache {
  @JvmField public val cache: ConcurrentHashMap<String, String> =
    ConcurrentHashMap<String, String>()
}
