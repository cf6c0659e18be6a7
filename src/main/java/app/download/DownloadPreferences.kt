package app.download

import app.remote.RemoteSource

/**
 * The download feature's side of the HTTP client (AppServices.downloadController): it keeps the
 * source the file requests are made through. Nothing reads a member of it yet.
 */
class DownloadPreferences(val remoteSource: RemoteSource)
