/*
 * Converts installer types to and from their stored form: a name string, with an int code used
 * only when no name is present.
 */
package app.install.data

import ru.vk.store.lib.installer.model.InstallerType

object InstallerTypeMapper {

    fun parseInstallerType(value: Int?, name: String?): InstallerType? {
        // A non-null name takes priority over value. Any unrecognised name or code falls back to
        // SESSION, and null is returned only when both inputs are null. For example, (1,
        // "SAMSUNG") gives SAMSUNG and (7, null) gives SESSION.
        return when {
            name != null -> when (name) {
                "SESSION" -> InstallerType.SESSION
                "COMPATIBLE" -> InstallerType.COMPATIBLE
                "SAMSUNG" -> InstallerType.SAMSUNG
                else -> InstallerType.SESSION
            }

            value != null -> when (value) {
                0 -> InstallerType.SESSION
                1 -> InstallerType.COMPATIBLE
                2 -> InstallerType.SAMSUNG
                else -> InstallerType.SESSION
            }

            else -> null
        }
    }

    /**
     * Produces the same strings that parseInstallerType reads, so a stored name maps back to the
     * same type.
     */
    fun toStorageName(installerType: InstallerType): String {
        return when (installerType) {
            InstallerType.SESSION -> "SESSION"
            InstallerType.COMPATIBLE -> "COMPATIBLE"
            InstallerType.SAMSUNG -> "SAMSUNG"
        }
    }
}
