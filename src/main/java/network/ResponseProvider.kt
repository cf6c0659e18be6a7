package network

import okhttp3.Interceptor
import okhttp3.OkHttpClient as v_2

interface ResponseProvider {

    fun execute(interceptor: Interceptor): v_2

    fun get(): v_2

}
