package files

import java.io.File

/** Creates this directory and its parents when missing. */
fun File.ensureExists(): File {
    if (!exists()) mkdirs()
    return this
}
