package app.settings.contract

import app.ui.factory.AppComponent as Dependencies

/**
 * Declares no members of its own; it only gives Dependencies a settings type.
 */
interface SettingsDependencies : Dependencies
