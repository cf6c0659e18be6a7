package datafetch

/** Outcome of one config request. */
enum class ConfigResponse {
    SUCCESS,
    NOT_MODIFIED,
    ERROR,
}
