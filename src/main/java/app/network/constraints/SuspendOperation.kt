package app.network.constraints

internal interface SuspendOperation {

    /**
     * The result is untyped, so callers cast the returned value themselves.
     */
    suspend fun perform(): Any?
}
