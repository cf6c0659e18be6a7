/*
 * Process-wide singleton with an atomic request counter and an OkHttpClient built on first access
 * to sharedLazy.
 */
package vk.core

import okhttp3.OkHttpClient
import java.util.concurrent.atomic.AtomicInteger

object SharedState {
    val requestCounter: AtomicInteger = AtomicInteger()

    init {
        lazy { OkHttpClient() }
    }

    val sharedLazy: Lazy<OkHttpClient> = lazy { OkHttpClient() }
}
