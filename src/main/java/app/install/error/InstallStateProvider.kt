package app.install.error

import app.install.data.InstallStateFlow

/**
 * InstallState is internal, so callers outside the module see only InstallStateFlow.
 */
public interface InstallStateProvider {
    public fun get(): InstallStateFlow
}
