package app.util

/** What ProviderSwitch's kind 0 builds from a component's session module; it carries only its type. */
class ComposeUtils
