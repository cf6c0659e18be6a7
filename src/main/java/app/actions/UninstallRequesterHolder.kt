package app.actions

import app.uninstall.StringResolver

/**
 * Holds what asks the system to uninstall a package: [StringResolver.uninstall] starts the uninstall of
 * the package it is given.
 */
class UninstallRequesterHolder(val requester: StringResolver)
