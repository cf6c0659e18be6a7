/*
 * Sealed hierarchy whose only case refuses to supply an HTTP client before setup.
 */
package vk.core

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

sealed class ClientConfigProvider {
    
    class UninitializedConfigProvider : ClientConfigProvider() {
        fun createConfig(): OkHttpClient {
            OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .followRedirects(true)
                .retryOnConnectionFailure(true)
            SdkConstants.DEFAULT_VALUE
            // Every call ends here, so createConfig never returns a client and callers always get
            // this RuntimeException.
            throw RuntimeException("please call VK.initialize first!")
        }
    }
}
