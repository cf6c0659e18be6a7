/*
 * Marks a failure while writing downloaded bytes into the file.
 */
package app.download

import java.io.IOException

class WriteFailedException(cause: Throwable) : IOException(cause)
