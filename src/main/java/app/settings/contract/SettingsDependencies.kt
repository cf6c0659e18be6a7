package app.settings.contract

import app.ui.factory.AppComponent

/**
 * Declares no members of its own; it only gives AppComponent a settings type.
 */
interface SettingsDependencies : AppComponent
