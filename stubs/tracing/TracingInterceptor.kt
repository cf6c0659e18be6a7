package tracing

import okhttp3.Interceptor
import okhttp3.Response

/*
 * Stand-in for the Tracer SDK's OkHttp interceptor (the SDK is not served): it passes each request
 * on unchanged and records nothing.
 */
class TracingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
