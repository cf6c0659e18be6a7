/*
 * Whether an install's download files exist, and their specs if so.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import app.install3.DownloadSpec

sealed interface InstallFilesState {

    data object Absent : InstallFilesState

    data class Present(val files: List<DownloadSpec>) : InstallFilesState
}
