/*
 * Contract for a suspending lookup of the install allowance types that currently apply.
 */
package app.install.allowance

import ru.vk.store.lib.install.allowance.InstallAllowanceType

interface InstallAllowanceTypesProvider {
    suspend fun get(): Set<InstallAllowanceType>
}
