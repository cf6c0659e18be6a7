/*
 * Hands out a new InstalledAppsMapper, built without arguments, each time installedAppsMapper is
 * read.
 */
package mappers

import app.installedapp.InstalledAppComponents
import app.installedapp.InstalledAppsMapper

class InstalledAppsMapperFactory(private val components: InstalledAppComponents) {
    val installedAppsMapper: InstalledAppsMapper get() = InstalledAppsMapper()
}
