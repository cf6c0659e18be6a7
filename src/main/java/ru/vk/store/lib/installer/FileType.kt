/*
 * Maps a type string to a FileType, ignoring case, and falls back to UNKNOWN for anything
 * unrecognized.
 */
package ru.vk.store.lib.installer

enum class FileType {

    APK, ZIP, PATCH, UNKNOWN;

    companion object {

        fun parse(type: String): FileType = when (type.lowercase()) {
            "apk" -> APK
            "zip" -> ZIP
            "patch" -> PATCH
            else -> UNKNOWN
        }

    }

}
