package app.modules

/**
 * The session module that ProviderSwitch's kind 0 checks is present before it builds [app.util.ComposeUtils];
 * it carries only its type.
 */
class SessionHandle
