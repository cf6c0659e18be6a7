package app.download

import app.modules.SessionHandle

/** The component whose session module ProviderSwitch's kind 0 reads. */
class ProcessCancelDownloadUseCase(@JvmField val sessionHandle: SessionHandle)
