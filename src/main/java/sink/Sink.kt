package sink

/** Where the tracer's own log lines go. */
fun interface Sink {
    fun log(priority: Int, tag: String, message: String)
}
