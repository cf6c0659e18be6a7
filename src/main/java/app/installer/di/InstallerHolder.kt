/*
 * Holds one shared InstallerModule instance, created when the object is first accessed.
 */
package app.installer.di

import app.installer.module.InstallerModules

object InstallerHolder {
    val installerModule = InstallerModules.InstallerModule()
}
