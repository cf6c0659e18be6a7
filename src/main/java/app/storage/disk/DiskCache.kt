package app.storage.disk

import android.os.StatFs
import cy.b_2
import java.io.Closeable
import mz.l
import mz.x_2

interface DiskCache {

    /**
     * Opens an editor for the entry of [key].
     */
    fun edit(key: String): DiskCache2.Editor?

    /**
     * Returns the snapshot for [key].
     */
    operator fun get(key: String): DiskCache2.SnapshotImpl?

    /**
     * Returns the file system the cache is stored on.
     */
    fun getFileSystem(): l

    interface Snapshot : Closeable {
        /**
         * @return the metadata file of this entry.
         */
        fun metadata(): x_2

        /**
         * @return the data file of this entry.
         */
        fun getData(): x_2

        /**
         * @return an editor for this entry.
         */
        fun edit(): DiskCache2.Editor?
    }

    class Builder {
        var directory: x_2? = null
        var maxSizeFraction: Double = DEFAULT_MAX_SIZE_FRACTION
        val minSize: Long = DEFAULT_MIN_SIZE
        val maxSize: Long = DEFAULT_MAX_SIZE
        val fileSystem = l.a
        val dispatcher = b_2.c
        var fixedMaxSize = 0L

        private companion object {
            private const val DEFAULT_MIN_SIZE = 10L * 1024 * 1024 // 10 MB
            private const val DEFAULT_MAX_SIZE = 250L * 1024 * 1024 // 250 MB
            private const val DEFAULT_MAX_SIZE_FRACTION = 0.02
        }


        fun build(): DiskCache2 {
            // The directory must be set before building, or this throws IllegalStateException.
            val directory = checkNotNull(directory) { "directory == null" }
            // Either a fraction of the volume's size, kept within [minSize, maxSize], or the fixed size.
            val maxSize = when {
                // The fixed size applies only when the fraction is zero or negative. Any failure
                // while reading the volume size falls back to minSize.
                maxSizeFraction > 0 -> try {
                    // mkdir creates only the last directory level. StatFs needs an existing path.
                    // Example: 0.02 of a 64 GB volume is about 1.3 GB, capped to 250 MB.
                    val stats = StatFs(directory.toFile().apply { mkdir() }.absolutePath)
                    (maxSizeFraction * stats.blockCountLong * stats.blockSizeLong).toLong()
                        .coerceIn(minimumValue = minSize, maximumValue = this.maxSize)
                } catch (ignored: Exception) {
                    minSize
                }

                else -> fixedMaxSize
            }
            return DiskCache2(
                directory = directory,
                maxSize = maxSize,
                dispatcher = dispatcher,
                fileSystem = fileSystem,
            )
        }
    }

}
