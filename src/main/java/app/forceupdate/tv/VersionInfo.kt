/*
 * Plain value holding a version's code, name and date text.
 */
package app.forceupdate.tv

data class VersionInfo(
    val code: Long,
    val name: String,
    val date: String,
)
