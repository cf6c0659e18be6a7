/*
 * Marks an IOException raised while reading a response body.
 */
package app.download

import java.io.IOException

class ReadFailedException(cause: Throwable) : IOException(cause)
