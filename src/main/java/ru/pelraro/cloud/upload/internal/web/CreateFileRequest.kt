/*
 * Request body naming a file by path, hash, size and modification time, serializable by both
 * kotlinx and Java.
 */
package ru.pelraro.cloud.upload.internal.web

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Keep
@Serializable
internal data class CreateFileRequest(
    val path: String,
    val hash: String,
    val size: Long,
    val last_modified: Long
) : JavaSerializable
