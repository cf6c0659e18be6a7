/*
 * Single-method contract that turns an optional string into an optional Uri.
 */
package app.deeplink

import android.net.Uri

fun interface DeeplinkUriFactory {

    fun create(value: String?): Uri?
}
