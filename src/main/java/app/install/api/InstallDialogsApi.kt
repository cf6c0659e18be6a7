package app.install.api

/**
 * The install-dialogs feature as the app's feature map hands it out; the dialogs' screen reads
 * its parts through InstallDialogsDependencies.
 */
interface InstallDialogsApi
