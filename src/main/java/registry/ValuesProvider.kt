package registry

/** Hands the current remote config's params to whoever registered it (under a tracker app id). */
interface ValuesProvider {
    fun getValues(): Map<*, *>?
}
