package app.permission.data

/**
 * The permission screen's record of the install state it was opened with; UninstallDeps' second
 * constructor takes it and reads nothing of it.
 */
interface InstallationSnapshotRepository
