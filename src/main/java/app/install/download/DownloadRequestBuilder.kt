package app.install.download

/**
 * The patch-normalizing step that EnqueueDownloadUseCase receives from its factory; the use case
 * keeps no reference to it and calls nothing on it.
 */
class DownloadRequestBuilder
