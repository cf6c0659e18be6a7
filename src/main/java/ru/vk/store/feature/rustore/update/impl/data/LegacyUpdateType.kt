/*
 * Lists the three update kinds carried by the updateType field of LegacyOngoingUpdateStatusDto.
 */
package ru.vk.store.feature.rustore.update.impl.data

enum class LegacyUpdateType {

    PREINSTALL_AUTO,
    MANUAL_IN_APP,
    MANUAL_FORCE
}
