package network.client

/**
 * Status code range which HttpResponseValidator maps to server error exceptions.
 * */
object NetworkErrorRanges {
    /**
     * Inclusive on both ends, so 599 counts and 600 does not.
     */
    val serverErrorRange = 500..599
}
