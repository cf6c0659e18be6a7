/*
 * Holds DEFAULT_VALUE, a compile-time zero that callers inline.
 */
package vk.core

import java.util.ArrayList

object SdkConstants {
    const val DEFAULT_VALUE = 0

    init {
        ArrayList<Any>()
        lazy { mutableListOf<Any>() }
    }
}
