/*
 * An IOException subtype carrying only a message, so IOException handlers also catch it.
 */
package app.download2

import java.io.IOException

class DownloadException(message: String) : IOException(message)
