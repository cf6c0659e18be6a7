package ru.vk.store.lib.installer.model

/**
 * Each value equals its constant's name. Renaming a constant does not change value, so keep the
 * two in step if the string must match the name.
 */
enum class InstallErrorType(val value: String) {

    BLOCKED("BLOCKED"),

    /**
     * If the installation was aborted.
     */
    ABORTED("ABORTED"),

    /**
     * If the package was determined to be invalid.
     */
    INVALID("INVALID"),

    /**
     * If there is a conflict with the existing packet.
     */
    CONFLICT("CONFLICT"),

    /**
     * If there are insufficient storage capacity for successful installation.
     */
    STORAGE("STORAGE"),

    BAD_DEX_METADATA("BAD_DEX_METADATA"),

    /**
     * If install files don't exist
     */
    INSTALL_FILES_LOSS("INSTALL_FILES_LOSS"),

    /**
     * If the package is determined to be incompatible.
     */
    INCOMPATIBLE("INCOMPATIBLE"),

    /**
     * If the user is trying to install a package of lower versionCode
     * than the one already installed.
     */
    VERSION_DOWNGRADE("VERSION_DOWNGRADE"),

    /**
     * If the input intent is invalid for confirming the installation
     */
    INVALID_CONFIRM_INTENT("INVALID_CONFIRM_INTENT"),

    /**
     * If Samsung installer don't show confirm dialog
     */
    CONFIRMATION_DIALOG_NOT_FOUND("CONFIRMATION_DIALOG_NOT_FOUND"),

    DEVELOPER_VERIFICATION_UNKNOWN("DEVELOPER_VERIFICATION_UNKNOWN"),

    DEVELOPER_VERIFICATION_NETWORK_UNAVAILABLE("DEVELOPER_VERIFICATION_NETWORK_UNAVAILABLE"),

    DEVELOPER_VERIFICATION_BLOCKED("DEVELOPER_VERIFICATION_BLOCKED"),

    /**
     * If it is impossible to unambiguously determine the cause of the error.
     */
    UNKNOWN("UNKNOWN"),
}
