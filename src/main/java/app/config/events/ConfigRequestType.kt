package app.config.events

/** Why a config request was made: the first load at start, or a later refresh in the background. */
enum class ConfigRequestType {
    INIT,
    BACKGROUND,
}
