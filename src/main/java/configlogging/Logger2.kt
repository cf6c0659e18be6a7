package configlogging

/** Where the remote-config (Omicron) code writes its log lines; the app hands in OmicronLogger. */
interface Logger2 {
    fun debug(tag: String, message: String)

    fun debugWithThrowable(tag: String, message: String?, e: Throwable?)

    fun verbose(tag: String, message: String)

    fun warn(tag: String, message: String)

    fun warnWithThrowable(tag: String, message: String, e: Throwable?)
}
