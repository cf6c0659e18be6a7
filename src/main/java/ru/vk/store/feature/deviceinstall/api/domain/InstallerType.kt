package ru.vk.store.feature.deviceinstall.api.domain

/**
 * Installer that is used for application installation.
 *
 * @property isSessionsSurviveAppRestart whether installation sessions committed by this
 * installer survive app process restart.
 */
enum class InstallerType(val isSessionsSurviveAppRestart: Boolean) {
    /**
     * Sessions commited by this installer survive app process restart.
     */
    PACKAGE_INSTALLER(isSessionsSurviveAppRestart = true),

    /**
     * Sessions commited by this installer do not survive app process restart.
     */
    SAMSUNG_IAS(isSessionsSurviveAppRestart = false),

    /**
     * Sessions commited by this installer do not survive app process restart.
     */
    COMPATIBLE_INSTALLER(isSessionsSurviveAppRestart = false),
}
