package app.config.events

/** The config request types under the name that the cache logic uses. */
typealias Priority = ConfigRequestType
