package alnetix.repository

/**
 * The installed-apps store that MainComponent case 31 hands to the install dialogs
 * (InstallDialogsDependencies.installedAppsStore); it needs nothing to build.
 */
class AlneTixRepository
