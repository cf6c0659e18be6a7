/*
 * Pairs the nullable installer and update owner recorded for a package.
 */
package app.install.paths

data class InstallSourceInfo(
    val installer: String?,
    val updateOwner: String?,
)
