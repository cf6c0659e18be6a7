/*
 * Converts installer file types to stored string names and back. When no names are stored, it
 * falls back to legacy integer codes. Unknown names or codes become FileType.UNKNOWN, so reading
 * never throws.
 */
package app.install.data

import ru.vk.store.lib.installer.FileType

internal object FileTypeMapper {
    fun toFileTypeNames(fileTypes: Set<FileType>): Set<String> {
        return fileTypes.map { type ->
            when (type) {
                FileType.APK -> "APK"
                FileType.ZIP -> "ZIP"
                FileType.PATCH -> "PATCH"
                FileType.UNKNOWN -> "UNKNOWN"
            }
        }.toSet()
    }

    fun toFileTypes(fileTypeNames: Set<String>, legacyFileTypeValues: Set<Int>): Set<FileType> {
        // Names take precedence, and the legacy values are read only when the name set is empty;
        // names empty with legacy {0, 2} give {APK, PATCH}.
        return if (fileTypeNames.isNotEmpty()) {
            // Several unrecognised names collapse into a single UNKNOWN entry, since the result is
            // a set.
            fileTypeNames.map { it.toFileType() }.toSet()
        } else {
            legacyFileTypeValues.map { it.toFileType() }.toSet()
        }
    }

    private fun String.toFileType(): FileType {
        return when (this) {
            "APK" -> FileType.APK
            "ZIP" -> FileType.ZIP
            "PATCH" -> FileType.PATCH
            "UNKNOWN" -> FileType.UNKNOWN
            else -> FileType.UNKNOWN
        }
    }

    /**
     * Only codes 0 to 3 are known; any other, such as -1 or 7, maps to UNKNOWN.
     */
    private fun Int.toFileType(): FileType {
        return when (this) {
            0 -> FileType.APK
            1 -> FileType.ZIP
            2 -> FileType.PATCH
            3 -> FileType.UNKNOWN
            else -> FileType.UNKNOWN
        }
    }
}

/** The storage names of these file types, as [FileTypeMapper.toFileTypeNames] writes them. */
internal fun Set<FileType>.toFileTypeNames(): Set<String> = FileTypeMapper.toFileTypeNames(this)

/** The file types stored under these names, or under the legacy values when no name is stored. */
internal fun Set<String>.toFileTypes(legacyFileTypeValues: Set<Int>): Set<FileType> =
    FileTypeMapper.toFileTypes(this, legacyFileTypeValues)
