package datafetch

/**
 * retrieve reports this exception through onResponseParseException.
 */
internal class RequestException(cause: Throwable) : Exception(cause)
