/*
 * Wraps an input stream so that closing it also closes extra resources. Every read, skip, mark and
 * query call goes straight to the wrapped stream. close first closes each extra AutoCloseable,
 * ignoring any failure, and closes the wrapped stream last.
 */
package io.closing

import java.io.InputStream

internal class ClosingInputStream(
    private val wrapped: InputStream,
    private vararg var closeables: AutoCloseable,
) : InputStream() {

    override fun available(): Int = wrapped.available()

    override fun close() {
        closeables.forEach {
            runCatching {
                it.close()
            }
        }
        // Clearing the extras means a second close only closes the wrapped stream again.
        closeables = emptyArray()
        wrapped.close()
    }

    override fun equals(other: Any?): Boolean =
        other is ClosingInputStream && wrapped == other.wrapped

    override fun hashCode(): Int = wrapped.hashCode()

    override fun mark(readlimit: Int) = wrapped.mark(readlimit)

    override fun markSupported(): Boolean = wrapped.markSupported()

    override fun read(): Int = wrapped.read()

    override fun read(b: ByteArray?): Int = wrapped.read(b)

    override fun read(b: ByteArray?, off: Int, len: Int): Int = wrapped.read(b, off, len)

    override fun reset() = wrapped.reset()

    override fun skip(n: Long): Long = wrapped.skip(n)

    override fun toString(): String = wrapped.toString()
}
