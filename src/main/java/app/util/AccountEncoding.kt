/*
 * Turns account names and data ids into URL-safe Base64 text without padding or line breaks, and
 * combines hash codes through StringHasher.
 */
package app.util

import android.util.Base64
import app.config5.DataId
import hashing.StringHasher
import java.nio.charset.StandardCharsets

fun encodeAccount(account: String): String {
    return Base64.encodeToString(
        account.toByteArray(StandardCharsets.UTF_8),
        Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
    )
}

fun encodeDataId(dataId: DataId, asFile: Boolean): String {
    val encoded = Base64.encodeToString(
        "${dataId.appId}${dataId.url}".toByteArray(StandardCharsets.UTF_8),
        Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
    )
    // appId and url are joined with no separator before encoding, so appId "a" and url "b" give
    // "YWI", or "YWI.json" when asFile is set; the suffix is never encoded.
    return if (asFile) encoded + ".json" else encoded
}

fun combineHash(hashCode: Int, value: String): Int = StringHasher.combine(hashCode, 31, value)
