package app.settings.contract

import app.avatar.border.Dependencies

/**
 * Declares no members of its own; it only gives Dependencies a settings type.
 */
interface SettingsDependencies : Dependencies
