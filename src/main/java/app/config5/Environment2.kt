package app.config5

/** The build's audience, sent with each config request: developers, beta testers or everyone. */
enum class Environment2 {
    DEV,
    BETA,
    RELEASE,
}
