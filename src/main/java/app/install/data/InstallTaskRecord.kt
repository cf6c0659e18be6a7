/*
 * Pairs a package name with its install task, which may be null.
 */
package app.install.data

import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto

internal data class InstallTaskRecord(
    val packageName: String,
    val installTaskDto: InstallTaskDto?,
)
