/*
 * Data class: equality, hashing and copy cover all four fields.
 */
package app.rustore.update3

data class PatchInfo(
    val targetVersion: Long,
    val apkSize: Long,
    val apkHash: String,
    val patchHash: String
)
