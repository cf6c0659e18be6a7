/*
 * Copies the app's own installed APK, found through the package manager of the repository's
 * context, to a path given by the caller and returns the destination file.
 * RuStoreApkRepository.extractSelfApk runs extract on its IO dispatcher, so the blocking file work
 * leaves the calling thread. Any existing destination is deleted first. Failures surface as
 * kotlin.io file exceptions rather than as a false return.
 */
package app.rustore.update

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

internal class ExtractSelfApkContinuation(
    private val repository: RuStoreApkRepository,
    private val destinationPath: String,
) {

    fun extract(): File {
        // publicSourceDir is the path of the base APK this app runs from, and flags 0 asks for no
        // extra metadata.
        val sourcePath = repository.context.packageManager
            .getApplicationInfo(repository.context.packageName, 0)
            .publicSourceDir

        val sourceFile = File(sourcePath)
        val destinationFile = File(destinationPath)

        // Ensure source file exists
        if (!sourceFile.exists()) {
            throw NoSuchFileException(
                sourceFile,
                null,
                "The source file doesn't exist."
            )
        }

        // Delete destination file if it exists.
        if (destinationFile.exists()) {
            // A false return from delete means the old file is still present, so the method throws
            // instead of writing over it.
            if (!destinationFile.delete()) {
                throw FileAlreadyExistsException(
                    sourceFile,
                    destinationFile,
                    "Tried to overwrite the destination, but failed to delete it."
                )
            }
        }

        // Perform the copy.
        when {
            sourceFile.isDirectory -> when {
                // In this branch the result is an empty directory, and nothing is copied into it.
                destinationFile.mkdirs() -> return destinationFile
                else -> {
                    throw FileSystemException(
                        sourceFile,
                        destinationFile,
                        "Failed to create target directory."
                    )
                }
            }

            else -> {
                // This creates missing parent folders, such as the per-version folder. Its result
                // is ignored, so a failure shows up only when FileOutputStream cannot open the
                // file.
                destinationFile.parentFile?.mkdirs()

                // The nested use blocks close both streams even when copyTo throws.
                FileInputStream(sourceFile).use { input ->
                    FileOutputStream(destinationFile).use { output ->
                        input.copyTo(output)
                    }
                }
                return destinationFile
            }
        }
    }
}
