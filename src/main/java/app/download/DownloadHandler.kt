package app.download

import android.app.Application

/**
 * The download feature's side of the device's files (AppServices.appUpdatesController): it keeps
 * the application whose storage the downloads are written to. Nothing reads a member of it yet.
 */
class DownloadHandler(val application: Application)
