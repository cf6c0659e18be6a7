package config.settings

/**
 * The settings GetRemoteConfigStateUseCase is built with (its awarenessSettingsProvider); the use
 * case reads no member of it.
 */
interface SettingsProvider
