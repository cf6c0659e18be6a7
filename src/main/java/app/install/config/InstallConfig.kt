package app.install.config

/**
 * The install settings that the install-availability use case is built with; it reads none of
 * them, so the class holds none.
 */
class InstallConfig
