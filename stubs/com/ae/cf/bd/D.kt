// Stand-in for the app-protection SDK's byte codec (com.ae.cf.bd.D), which is not served: the real one
// signs bytes with a key kept in its native library. This one signs them with HMAC-SHA256 under a key
// made from the calling app's package name, so the secure-session code runs; no server accepts it.
package com.ae.cf.bd

import android.content.Context
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class D {
    fun b(context: Context, bytes: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(context.packageName.toByteArray(Charsets.UTF_8), "HmacSHA256"))
            doFinal(bytes)
        }
}
