/*
 * Rebuilds an output file from a base file and a gzip-compressed GDIFF patch. The public patch
 * moves onto the io dispatcher and turns the paths into files. The private patch then maps the
 * base read-only, opens the decompressed patch and a buffered output, checks the header and hands
 * off to the command loop. In that loop, each command either copies literal bytes from the patch
 * or copies a checked range of the base. Both copy helpers share one 1 MiB scratch buffer, and
 * cancellation is checked before each command.
 */
package delta.patch

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.RandomAccessFile
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.zip.GZIPInputStream
import kotlin.coroutines.coroutineContext

internal class GDiffPatcher(private val dispatcher: CoroutineDispatchers) {

    /**
     * The caller suspends until the whole output is written or an exception propagates, and every
     * step blocks on file I/O.
     */
    suspend fun patch(basePath: String, patchPath: String, outputPath: String) {
        withContext(dispatcher.io) {
            val baseFile = File(basePath)
            val patchFile = File(patchPath)
            val outputFile = File(outputPath)

            patch(baseFile = baseFile, patchFile = patchFile, outputFile = outputFile)
        }
    }

    private suspend fun patch(baseFile: File, patchFile: File, outputFile: File) {
        RandomAccessFile(baseFile, "r").use { baseRandomAccess ->
            val baseChannel = baseRandomAccess.channel
            // Maps the whole base so COPY commands can jump to any offset; the mapping's limit
            // equals the base length, which copyFromBase uses as its bound.
            val baseBuffer = baseChannel.map(FileChannel.MapMode.READ_ONLY, 0, baseRandomAccess.length())

            // DataInputStream reads multi-byte fields big-endian, which is how the patch stores
            // lengths and offsets.
            DataInputStream(
                GZIPInputStream(patchFile.inputStream()).buffered(PATCH_BUFFER_SIZE)
            ).use { patchInputStream ->
                BufferedOutputStream(outputFile.outputStream(), PATCH_BUFFER_SIZE).use { outputStream ->
                    readHeader(dataInputStream = patchInputStream)
                    // Runs only after readHeader has consumed the magic and version, so the next
                    // byte read is the first command.
                    applyCommands(baseBuffer, patchInputStream, outputStream)
                }
            }
        }
    }

    /**
     * Moves length bytes from patch to output, using the count each read actually returned because
     * a read may return fewer bytes than asked. With a 1 MiB buffer, 2,500,000 bytes take at least
     * three reads: 1048576, 1048576, 402848.
     */
    private fun copyLiteral(
        out: BufferedOutputStream,
        patchIn: DataInputStream,
        length: Long,
        buffer: ByteArray
    ) {
        var remaining = length
        while (remaining > 0) {
            // Compares as Long before toInt, so lengths above Int range never overflow the chunk
            // size.
            val chunk = if (remaining >= buffer.size) buffer.size else remaining.toInt()
            val read = patchIn.read(buffer, 0, chunk)
            if (read == -1)
                // A patch that ends inside a literal run fails here instead of writing a short
                // output.
                throw EOFException("Cannot read $remaining bytes from patch")
            out.write(buffer, 0, read)
            remaining -= read
        }
    }

    private fun copyFromBase(
        out: BufferedOutputStream,
        baseBuf: MappedByteBuffer,
        offset: Long,
        length: Long,
        buffer: ByteArray
    ) {
        val baseSize = baseBuf.limit().toLong()
        // Writing the last test as length > baseSize - offset avoids overflow in offset + length;
        // base 1000, offset 900, length 200 fails because 200 > 100.
        if (offset < 0L || length < 0L || offset > baseSize || length > baseSize - offset)
            error("Copy range offset=$offset, length=$length exceeds base size $baseSize")

        // Sets the position once; each get advances it, so later chunks continue from the same
        // place.
        baseBuf.position(offset.toInt())
        var remaining = length
        while (remaining > 0) {
            val chunk = if (remaining >= buffer.size) buffer.size else remaining.toInt()
            baseBuf.get(buffer, 0, chunk)
            out.write(buffer, 0, chunk)
            remaining -= chunk
        }
    }

    private suspend fun applyCommands(
        baseBuf: MappedByteBuffer,
        patchIn: DataInputStream,
        out: BufferedOutputStream
    ) {
        val buffer = ByteArray(PATCH_BUFFER_SIZE)

        update@ while (true) {
            // Lets a cancelled job stop between commands, and the use blocks above still close all
            // three files.
            coroutineContext.ensureActive()

            // Throws EOFException if the patch ends before an EOF command.
            val cmd = patchIn.readUnsignedByte()

            when (cmd) {
                EOF -> break@update
                in 1..DATA_UINT -> {
                    // DATA: literal data in patch
                    val length = when (cmd) {
                        // Command 247 takes a 2-byte length, 248 a 4-byte length, and 1 to 246 are
                        // themselves the length, so command 5 copies the next 5 patch bytes.
                        DATA_USHORT -> patchIn.readUnsignedShort().toLong()
                        // The mask reads the int as unsigned: a stored -1 becomes 4294967295.
                        DATA_UINT   -> patchIn.readInt().toLong() and 0xFFFF_FFFFL
                        else        -> cmd.toLong()
                    }
                    copyLiteral(out, patchIn, length, buffer)
                }

                in COPY_USHORT_UBYTE..COPY_UINT_UINT -> {
                    // COPY: read bytes from the base file at offset
                    val offset = when (cmd) {
                        // Commands 249–251 carry a 2-byte offset and 252–254 a 4-byte one; the
                        // length width cycles byte, short, int, so 250 reads two 2-byte fields.
                        COPY_USHORT_UBYTE, COPY_USHORT_USHORT, COPY_USHORT_UINT -> patchIn.readUnsignedShort().toLong()
                        COPY_UINT_UBYTE, COPY_UINT_USHORT, COPY_UINT_UINT -> patchIn.readInt().toLong() and 0xFFFF_FFFFL
                        else -> -1L
                    }

                    val length = when (cmd) {
                        COPY_USHORT_UBYTE, COPY_UINT_UBYTE -> patchIn.readUnsignedByte().toLong()
                        COPY_USHORT_USHORT, COPY_UINT_USHORT -> patchIn.readUnsignedShort().toLong()
                        COPY_USHORT_UINT, COPY_UINT_UINT -> patchIn.readInt().toLong() and 0xFFFF_FFFFL
                        else -> -1L
                    }

                    copyFromBase(out, baseBuf, offset, length, buffer)
                }

                COPY_ULONG_UINT -> {
                    // Only this command uses a signed 64-bit offset; a negative value is rejected
                    // by the range check in copyFromBase.
                    val offset = patchIn.readLong()
                    val length = patchIn.readInt().toLong() and 0xFFFF_FFFFL
                    copyFromBase(out, baseBuf, offset, length, buffer)
                }

                else -> error("Not unsigned byte command = $cmd")
            }
        }
    }

    /**
     * Expects four magic bytes and then version 4; short-circuiting stops at the first mismatch,
     * and the throw makes the partly consumed stream irrelevant.
     */
    private fun readHeader(dataInputStream: DataInputStream) {
        if (dataInputStream.readUnsignedByte() != 0xD1 || dataInputStream.readUnsignedByte() != 0xFF ||
            dataInputStream.readUnsignedByte() != 0xD1 || dataInputStream.readUnsignedByte() != 0xFF
        )
            error("Does not contain `d1ffd1ff` header")

        val version = dataInputStream.readUnsignedByte()

        if (version != 4) {
            error("Not supported version $version")
        }
    }

    private companion object {
        const val PATCH_BUFFER_SIZE = 1048576

        const val EOF = 0
        const val DATA_USHORT = 247
        const val DATA_UINT = 248
        const val COPY_USHORT_UBYTE = 249
        const val COPY_USHORT_USHORT = 250
        const val COPY_USHORT_UINT = 251
        const val COPY_UINT_UBYTE = 252
        const val COPY_UINT_USHORT = 253
        const val COPY_UINT_UINT = 254
        const val COPY_ULONG_UINT = 255
    }
}
