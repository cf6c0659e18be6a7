package app.install.error

import app.install.data.InstallStateFlow

/**
 * InstallState is internal, so callers outside the module see only InstallStateFlow.
 */
interface InstallStateProvider {
    fun get(): InstallStateFlow
}
