/*
 * Screen states: Initial before any data, Content holding version and status, Error after a failed
 * observation.
 */
package app.forceupdate.tv

import rustore.status.model.RuStoreUpdateStatus

sealed class UpdateRuStoreState {

    data object Initial : UpdateRuStoreState()

    data class Content(
        val versionInfo: VersionInfo,
        val ruStoreUpdateStatus: RuStoreUpdateStatus,
        val packageName: String,
    ) : UpdateRuStoreState()

    data object Error : UpdateRuStoreState()
}
