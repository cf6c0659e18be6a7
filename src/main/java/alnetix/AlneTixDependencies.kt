package alnetix

/**
 * The app-updates (AlneTix) feature's dependencies, as the installed-app update feature
 * (app.feature.AppFeatures) is handed them; nothing here reads a member of them yet.
 */
class AlneTixDependencies
