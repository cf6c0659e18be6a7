/*
 * Exposes an APK file as an InputStream with its APK Signing Block cut out and the EOCD central
 * directory offset rewritten, so the remaining ZIP still points at its central directory. The
 * constructor finds the EOCD near the file end and reads the central directory offset from it. It
 * then checks for the block magic just before that offset and works out where the block starts and
 * how long it is. If either lookup fails, the stream returns the file unchanged. Both read methods
 * advance the same position counter, jump from sigBlockOffset to afterSigBlock, and replace the
 * four EOCD offset bytes with the adjusted value.
 */
package delta.patch

import logging.AppLogger
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile

internal class SignatureStrippedApkStream(
    file: File
) : InputStream() {
    /**
     * Owned by this stream: released in close(), or in init if setup throws.
     */
    private val file = RandomAccessFile(file, "r")
    private val fileLength = file.length()

    // --- Offsets computed from EOCD + APK Signing Block ---
    private val sigBlockOffset: Long    // start of 8-byte block-size header
    private val afterSigBlock: Long     // first byte after the signing block
    private val centralDirOffsetField: Long  // file position of 4-byte cd_offset in EOCD
    /**
     * With the directory at 10000 and a 4096-byte block, this is 5904, the block's old start,
     * where the directory lands once the block is gone.
     */
    private val adjustedCentralDirOffset: Long  // actual_cd_offset - sig_block_size

    /**
     * Counts bytes of the underlying file, not bytes returned, and is kept in step with the file
     * pointer because both reads consume the file sequentially.
     */
    private var position = 0L

    init {
        try {
            val eocd = findEocd()
            val sigBlock = if (eocd != null) findSigningBlock(eocd.centralDirOffset)
                           else null

            if (eocd != null && sigBlock != null) {
                sigBlockOffset             = sigBlock.offset
                afterSigBlock              = sigBlock.offset + sigBlock.size
                centralDirOffsetField      = eocd.eocdOffset + 16L
                adjustedCentralDirOffset   = eocd.centralDirOffset - sigBlock.size
            } else {
                // No signing block found
                sigBlockOffset             = fileLength
                afterSigBlock              = fileLength
                centralDirOffsetField      = -1L
                adjustedCentralDirOffset   = -1L
            }

            // The scans moved the file pointer, so it is reset to match position 0.
            this.file.seek(0)
        } catch (e: Exception) {
            // Callers never get an object to close when construction fails, so the handle is
            // closed here.
            this.file.close()
            throw e
        }
    }

    /**
     * With fileLength 20000, a 4096-byte block ahead and position 0, this reports 15904.
     */
    override fun available(): Int {
        // Remaining bytes, leaving out the signing block while it is still ahead
        val available = if (position < sigBlockOffset) {
            (fileLength - position) - (afterSigBlock - sigBlockOffset)
        } else {
            fileLength - position
        }
        // Clamps negative results and sizes beyond Int range.
        return available.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
    }

    override fun close() {
        file.close()
        super.close()
    }

    private data class BlockInfo(val offset: Long, val size: Long)
    private data class EocdInfo(val eocdOffset: Long, val centralDirOffset: Long)

    private fun findEocd(): EocdInfo? {
        /**
         * 22 bytes is the fixed size of an EOCD record without its comment.
         */
        if (fileLength < 22) return null

        // Scan the last 64 KiB of the file for the EOCD record
        val searchStart = maxOf(0L, fileLength - 65536L)
        /**
         * Only the last 64 KiB, or the whole file if it is smaller, is read into memory.
         */
        val searchSize = (fileLength - searchStart).toInt()

        val data = ByteArray(searchSize)
        file.seek(searchStart)
        file.readFully(data)

        /**
         * Starts 22 bytes before the end so every candidate record lies fully inside data, and
         * scans backwards so the candidate nearest the end is tried first.
         */
        for (i in searchSize - 22 downTo 0) {
            if (data[i] != eocdMagic[0] || data[i + 1] != eocdMagic[1] ||
                data[i + 2] != eocdMagic[2] || data[i + 3] != eocdMagic[3]
            ) continue

            val eocdOffset = searchStart + i
            val commentLenLo = data[i + 20].toInt() and 0xFF
            val commentLenHi = data[i + 21].toInt() and 0xFF
            val commentLen = commentLenLo or (commentLenHi shl 8)

            // Accepts a candidate only if its record plus comment ends exactly at the file end.
            if (eocdOffset + 22 + commentLen != fileLength) continue

            var cdOffset = 0L
            for (bi in 0..3) {
                // Little-endian 32-bit value at record bytes 16–19, the same field that is later
                // rewritten.
                cdOffset = cdOffset or ((data[i + 16 + bi].toLong() and 0xFFL) shl (bi * 8))
            }

            AppLogger.tag("ApkSignatureBlockLocator")
            AppLogger.debug("EOCD found at $eocdOffset, central dir at $cdOffset")
            return EocdInfo(eocdOffset = eocdOffset, centralDirOffset = cdOffset)
        }

        AppLogger.tag("ApkSignatureBlockLocator")
        AppLogger.warn("EOCD not found in file")
        return null
    }

    /**
     * Reads from the current file pointer and advances it by 4.
     */
    private fun readUInt32LE(): Long {
        val buf = ByteArray(4)
        file.readFully(buf)
        var v = 0L
        for (i in 0..3) v = v or ((buf[i].toLong() and 0xFFL) shl (i * 8))
        return v
    }

    private fun findSigningBlock(centralDirOffset: Long): BlockInfo? {
        // The 8-byte size field plus the 16-byte magic need at least 24 bytes before the central
        // directory.
        if (centralDirOffset < 24) return null

        // The magic is the last 16 bytes in the block
        val magicOffset = centralDirOffset - 16L
        file.seek(magicOffset)
        val magic = ByteArray(16)
        file.readFully(magic)

        if (!magic.contentEquals(signatureMagic)) {
            AppLogger.tag("ApkSignatureBlockLocator")
            AppLogger.debug("APK Signing Block magic not found at offset $magicOffset")
            return null
        }

        // The 64-bit block size precedes the magic
        file.seek(magicOffset - 8L)
        val sizeLo = readUInt32LE()
        val sizeHi = readUInt32LE()

        // The stored size does not count the 8-byte size field at the start of the block
        val blockSize = (sizeHi shl 32) + sizeLo + 8L
        val offset = centralDirOffset - blockSize

        AppLogger.tag("ApkSignatureBlockLocator")
        AppLogger.debug("APK Signing Block found: offset=$offset, size=$blockSize")
        return BlockInfo(offset = offset, size = blockSize)
    }

    override fun read(): Int {
        // Position lands exactly on sigBlockOffset because reads never run past it, so one seek
        // skips the whole block.
        if (position == sigBlockOffset) {
            // Jump over the APK Signing Block
            position = afterSigBlock
            file.seek(position)
        }

        if (position >= fileLength) return -1

        // Serve the EOCD central directory offset field with the adjusted value
        if (centralDirOffsetField >= 0L &&
            position in centralDirOffsetField..centralDirOffsetField + 3L
        ) {
            // Skips the real byte so the pointer stays in step; the returned byte comes from the
            // adjusted value, little-endian, so 5904 (0x1710) yields 0x10, 0x17, 0, 0.
            file.skipBytes(1)
            position++
            val index = (position - 1L - centralDirOffsetField).toInt()

            return ((adjustedCentralDirOffset shr (index * 8)) and 0xFFL).toInt()
        }

        val byte = file.read()
        if (byte < 0) return -1
        position++
        return byte
    }

    /**
     * Reads in segments that stop at sigBlockOffset, so the block is skipped exactly, and then
     * patches any bytes in the segment that fall inside the EOCD offset field.
     */
    override fun read(buffer: ByteArray, off: Int, len: Int): Int {
        if (off < 0 || len < 0 || off + len > buffer.size) {
            throw IndexOutOfBoundsException("off=$off, len=$len, size=${buffer.size}")
        }
        if (len == 0) return 0
        if (position >= fileLength) return -1

        var totalRead = 0
        var bufOff = off
        var remaining = len

        while (remaining > 0 && position < fileLength) {
            // Skip the signature block
            if (position == sigBlockOffset) {
                position = afterSigBlock
                file.seek(position)
            }

            // Read up to the signing block or EOF
            val maxReadable = if (position < sigBlockOffset) {
                sigBlockOffset - position
            } else {
                fileLength - position
            }.toInt()

            val toRead = minOf(remaining, maxReadable)
            if (toRead == 0) break

            val n = file.read(buffer, bufOff, toRead)
            if (n <= 0) break

            // Replace the EOCD central directory offset field with the adjusted value
            if (centralDirOffsetField >= 0L) {
                val rangeStart = position
                val rangeEnd = centralDirOffsetField + 4L
                val readEnd = rangeStart + n

                // Tests whether [rangeStart, readEnd) overlaps the four-byte field; a field at
                // 19990 and a read of 19980–19991 patch buffer slots 10 and 11 with adjusted bytes
                // 0 and 1.
                if (rangeStart < rangeEnd && readEnd > centralDirOffsetField) {
                    val patchFrom = maxOf(rangeStart, centralDirOffsetField)
                    val patchTo = minOf(readEnd, rangeEnd)
                    var p = patchFrom
                    while (p < patchTo) {
                        val patchIndex = (p - centralDirOffsetField).toInt()
                        buffer[bufOff + (p - rangeStart).toInt()] = ((adjustedCentralDirOffset shr (patchIndex * 8)) and 0xFFL).toByte()
                        p++
                    }
                }
            }

            totalRead += n
            position += n
            bufOff += n
            remaining -= n
        }

        // Returns -1 only when nothing was read, as the InputStream contract requires.
        return if (totalRead == 0) -1 else totalRead
    }

    companion object {
        private val eocdMagic = byteArrayOf(0x50, 0x4B, 0x05, 0x06)

        /**
         * The 16-byte ASCII magic that ends the signing block, compared with the 16 bytes just
         * before the central directory.
         */
        private val signatureMagic = "APK Sig Block 42".toByteArray()
    }
}
