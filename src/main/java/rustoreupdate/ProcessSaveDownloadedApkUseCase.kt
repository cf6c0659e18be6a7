package rustoreupdate

/**
 * Handed to the self-update scheduler, which keeps no reference to it.
 */
class ProcessSaveDownloadedApkUseCase
