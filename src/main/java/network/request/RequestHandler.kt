package network.request

/**
 * The onboarding store as the screens hold it: handleRequest tells whether the terms were
 * accepted, handleEvent records that they were. Both suspend.
 */
interface RequestHandler {
     suspend fun handleRequest(): Boolean
    suspend fun handleEvent(): Any?
}
