/*
 * Turns an insertion-ordered map from String to Long into a Serializable.
 */
package app.update3

import java.io.Serializable

internal interface Mapper {
    suspend fun transform(items: LinkedHashMap<String, Long>): Serializable
}
