package app.install.data

/** Table names of the install task database. */
internal object InstallTables {
    const val INSTALL_TASK = "install_task"
}
