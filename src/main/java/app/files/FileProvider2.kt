/*
 * Supplies a single java.io.File to callers through one getFile method.
 */
package app.files

import java.io.File

interface FileProvider2 {
    fun getFile(): File
}
