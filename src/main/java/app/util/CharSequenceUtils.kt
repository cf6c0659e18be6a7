/*
 * Extension that is true only for a non-null, non-empty CharSequence.
 */
package app.util

object CharSequenceUtils {

    fun CharSequence?.isNotNullOrEmpty(): Boolean = this != null && length != 0
}
