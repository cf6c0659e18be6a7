package app.crypto

/**
 * Handed to LogFileCleaner beside the log directory; the cleaner reads no member of it.
 */
class LogCryptoProvider
