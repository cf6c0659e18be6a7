// Stand-in for the VK superapp SDK's request transport (the maker's SDK, not to be had): a host
// hands a request's answer to its Callback.
package transport

interface Transport {
    fun interface Callback {
        fun onResult(result: String?)
    }
}
