package installedsync

import app.ui.factory.AppComponent

/**
 * The installed-app sync feature the app page and the install feature are built with; it holds
 * nothing of its own yet.
 */
class InstalledAppSyncFactory : AppComponent
