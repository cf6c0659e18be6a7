package app.di3

/**
 * Handed to [SafeExceptionHandler] when the app installs its uncaught-exception handler.
 */
class CrashHandlerInstaller
