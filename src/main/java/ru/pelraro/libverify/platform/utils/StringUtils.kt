/*
 * String helpers that decode Base64 text to UTF-8 and cut a string to a maximum length.
 */
package ru.pelraro.libverify.platform.utils

import android.util.Base64
import java.nio.charset.StandardCharsets

object StringUtils {
    fun String.decodeBase64(): String =
        String(Base64.decode(this, Base64.DEFAULT), StandardCharsets.UTF_8)

    /**
     * Returns the input unchanged when it fits; otherwise keeps the first length characters, e.g.
     * "abcdef" with 3 gives "abc".
     */
    fun limitString(string: String, length: Int): String =
        if (string.length <= length) {
            string
        } else {
            string.substring(0, length)
        }
}
