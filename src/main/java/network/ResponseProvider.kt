/*
 * Declares two ways to obtain an OkHttpClient, one taking an Interceptor.
 */
package network

import okhttp3.Interceptor
import okhttp3.OkHttpClient

interface ResponseProvider {

    fun execute(interceptor: Interceptor): OkHttpClient

    fun get(): OkHttpClient

}
