/*
 * Turns an insertion-ordered map from String to Long into a Serializable.
 */
package app.update3

import java.io.Serializable

internal interface Converter {
    suspend fun convert(batch: LinkedHashMap<String, Long>): Serializable
}
