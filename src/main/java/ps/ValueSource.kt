package ps

/**
 * Marker that ConfigUtils declares; no caller reads a member of it.
 */
interface ValueSource
