package network

import okhttp3.Interceptor
import wy.v_2

interface ResponseProvider {

    fun execute(interceptor: Interceptor): v_2

    fun get(): v_2

}
