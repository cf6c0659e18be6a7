/*
 * Wraps a cause; retrieve reports it through onResponseParseException.
 */
package datafetch

class RequestException(cause: Throwable) : Exception(cause)
