/*
 * Rebuilds an APK from a zstd patch by decompressing it against a normalized copy of a base APK
 * used as the dictionary, then splicing a signing block in front of the ZIP central directory.
 * patch runs decompressWithDict first and injectSigningBlock second, and removes the output if
 * either step throws. All work runs on an IO dispatcher limited to one thread, so calls made
 * through one instance run one at a time.
 */
package delta.patch

import com.github.luben.zstd.ZstdDictDecompress
import com.github.luben.zstd.ZstdInputStream
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import kotlin.coroutines.coroutineContext

class ZstdPatcher(dispatcher: CoroutineDispatchers) {

    /**
     * Parallelism of 1 serializes every patch and decompression on this instance.
     */
    val scope = dispatcher.io().limitedParallelism(1)

    /**
     * Decompress a zstd dictionary patch into [outputPath].
     *
     * A normalized copy of the APK is written next to the output as a temporary dictionary file
     * and deleted afterwards.
     */
    suspend fun decompressWithDict(
        apkPath: String,
        dictPath: String,
        outputPath: String
    ): File = withContext(scope) {
        val output = File(outputPath).absoluteFile
        val parent = requireNotNull(output.parentFile)
        if (!parent.isDirectory && !parent.mkdirs()) {
            error("Cannot create output directory: $parent")
        }

        // For output "app.apk" the dictionary is "app.apk.normalized.tmp" in the same directory.
        val dictionaryWork = File(parent, output.name + EXPERIMENTAL_DICTIONARY_WORK_EXTENSION)

        try {
            // Write a normalized copy of the APK to use as the zstd dictionary.
            writeNormalizedApk(File(apkPath), dictionaryWork)

            // The whole dictionary file is mapped read-only rather than read into a heap array.
            RandomAccessFile(dictionaryWork, "r").use { file ->
                val mapped = file.channel.map(
                    FileChannel.MapMode.READ_ONLY,
                    0,
                    file.length()
                )
                // ZSTD_WINDOW_LOG_MAX caps the decoder window at 2^30 bytes, so patches made with
                // a larger window fail to decode.
                ZstdDictDecompress(mapped, true).use { dictionary ->
                    ZstdInputStream(FileInputStream(dictPath))
                        .setDict(dictionary)
                        .setLongMax(ZSTD_WINDOW_LOG_MAX)
                        .use { decompressed ->
                            decompressed.copyToFile(output)
                        }
                }
            }

            output
        } catch (t: Throwable) {
            // Any failure, including cancellation, removes the partial output; the temporary
            // dictionary is removed in every case by the finally block.
            output.delete()
            throw t
        } finally {
            dictionaryWork.delete()
        }
    }

    suspend fun patch(
        apkPath: String,
        dictPath: String,
        signingBlockPath: String,
        outputPath: String
    ): String = withContext(scope) {
        // The decompressed file is the APK without its signing block; it is only complete after
        // injection succeeds.
        val unsignedApk = decompressWithDict(apkPath, dictPath, outputPath)
        try {
            injectSigningBlock(unsignedApk, File(signingBlockPath))
        } catch (t: Throwable) {
            unsignedApk.delete()
            throw t
        }
        unsignedApk.absolutePath
    }

    /**
     * Holds the file position of the EOCD record and the central directory start read from that
     * record.
     */
    private data class EocdInfo(
        val eocdOffset: Long,
        val centralDirOffset: Long
    )

    private companion object {
        const val EXPERIMENTAL_DICTIONARY_WORK_EXTENSION = ".normalized.tmp"
        const val ZSTD_WINDOW_LOG_MAX = 30

        suspend fun writeNormalizedApk(apkFile: File, outputFile: File) {
            SignatureStrippedApkStream(apkFile)
                .use { input -> input.copyToFile(outputFile) }
        }

        suspend fun InputStream.copyToFile(outputFile: File) {
            BufferedOutputStream(FileOutputStream(outputFile)).use { output ->
                val buffer = ByteArray(1024 * 1024)
                while (true) {
                    // Cancellation is checked after each chunk of up to 1 MiB, so a cancelled copy
                    // stops without writing that chunk.
                    val read = read(buffer)
                    if (read == -1) break
                    coroutineContext.ensureActive()
                    output.write(buffer, 0, read)
                }
            }
        }

        val EOCD_SIGNATURE = byteArrayOf(0x50, 0x4b, 0x05, 0x06)
        val CENTRAL_DIR_SIGNATURE = byteArrayOf(0x50, 0x4b, 0x01, 0x02)
        val APK_SIG_BLOCK_MAGIC = "APK Sig Block 42".toByteArray()

        /**
         * Returns null when the file has fewer than 22 bytes (the fixed EOCD size) or no valid
         * record lies in the last 64 KiB.
         */
        fun findEocd(file: RandomAccessFile, length: Long): EocdInfo? {
            if (length < 22) return null

            val searchStart = maxOf(0L, length - 65536L)
            val bytes = ByteArray((length - searchStart).toInt())
            file.seek(searchStart)
            file.readFully(bytes)

            // Scans backward from the last offset where a full 22-byte record fits, so the record
            // nearest the end wins.
            for (index in bytes.size - 22 downTo 0) {
                if (bytes[index] != EOCD_SIGNATURE[0] ||
                    bytes[index + 1] != EOCD_SIGNATURE[1] ||
                    bytes[index + 2] != EOCD_SIGNATURE[2] ||
                    bytes[index + 3] != EOCD_SIGNATURE[3]
                ) continue

                val eocdOffset = searchStart + index
                val commentLength = (bytes[index + 20].toInt() and 0xff) or
                    ((bytes[index + 21].toInt() and 0xff) shl 8)
                // The record is accepted only if it plus its comment ends exactly at end of file.
                // For length 10000 and comment length 0, the EOCD must start at 9978.
                if (eocdOffset + 22 + commentLength == length) {
                    var centralDirOffset = 0L
                    // Decodes the little-endian 4-byte central directory offset stored at EOCD
                    // byte 16.
                    for (byteIndex in 0 until 4) {
                        centralDirOffset = centralDirOffset or
                            ((bytes[index + 16 + byteIndex].toLong() and 0xffL) shl (8 * byteIndex))
                    }
                    return EocdInfo(eocdOffset, centralDirOffset)
                }
            }

            return null
        }

        /**
         * The signing block must end with the APK Signing Block magic. It is written at the old
         * central directory start, and the central directory and EOCD are shifted after it.
         */
        fun injectSigningBlock(apkFile: File, signingBlockFile: File) {
            val sigBlock = signingBlockFile.readBytes()
            require(sigBlock.isNotEmpty()) { "Signature block file is empty" }
            require(
                sigBlock.size >= APK_SIG_BLOCK_MAGIC.size &&
                    APK_SIG_BLOCK_MAGIC.indices.all { index ->
                        sigBlock[sigBlock.size - APK_SIG_BLOCK_MAGIC.size + index] == APK_SIG_BLOCK_MAGIC[index]
                    }
            ) { "Signature block does not contain valid APK Signing Block magic" }

            RandomAccessFile(apkFile, "rw").use { file ->
                val fileLength = file.length()
                val eocd = findEocd(file, fileLength)
                    ?: error("APK does not contain valid EOCD")

                val centralStart = eocd.centralDirOffset
                require(centralStart in 0L until fileLength) {
                    "Invalid central directory offset: $centralStart"
                }

                file.seek(centralStart)
                val centralSignature = ByteArray(4)
                file.readFully(centralSignature)
                require(centralSignature.contentEquals(CENTRAL_DIR_SIGNATURE)) {
                    "Central directory does not start with expected signature at offset $centralStart"
                }

                val tailLength = fileLength - centralStart
                // The tail is held in one array, so it must fit an Int-sized ByteArray.
                require(tailLength <= Int.MAX_VALUE) {
                    "APK tail section too large: $tailLength bytes"
                }

                val tail = ByteArray(tailLength.toInt())
                file.seek(centralStart)
                file.readFully(tail)

                val signingBlockSize = sigBlock.size.toLong()
                // The field at EOCD byte 16 is rewritten with the new central directory start.
                // With centralStart 1000, EOCD at 1500 and a 4096-byte block, tail index 516
                // receives 5096 in little-endian order.
                val cdSizeOffsetInTail = 16 + (eocd.eocdOffset - centralStart)
                for (index in 0 until 4) {
                    val value = ((centralStart + signingBlockSize) shr (8 * index)) and 0xffL
                    tail[(cdSizeOffsetInTail + index).toInt()] = value.toByte()
                }

                // Writing the block and then the whole tail overwrites the old tail and grows the
                // file by the block size.
                file.seek(centralStart)
                file.write(sigBlock)
                file.write(tail)
            }
        }
    }
}
