/*
 * Starts a RuStore update by logging the target version and queueing a RunUpdate action that
 * carries that version code and the given update type.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import logging.AppLogger
import update.RuStoreUpdateInfo
import update.UpdateListener
import app.rustore.update.InstallRequestQueue
import ru.vk.store.feature.rustore.update.api.domain.UpdateType

internal class RuStoreUpdateStarter(
    private val updateRequestRepository: InstallRequestQueue
) : UpdateListener {

    override fun onUpdate(
        ruStoreUpdateInfo: RuStoreUpdateInfo,
        updateType: UpdateType
    ) {
        // The tag is set first so that the log message below carries it.
        AppLogger.setTag("RuStoreUpdateProcess")

        val newVersionCode = ruStoreUpdateInfo.versionCode

        AppLogger.log("Run update RuStore to version $newVersionCode")

        val action = UpdateAction.RunUpdate(
            version = newVersionCode,
            updateType = updateType
        )

        updateRequestRepository.install(action = action)
    }
}
