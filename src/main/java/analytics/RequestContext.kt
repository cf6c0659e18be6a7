package analytics

/** The config request type under the name that the config fetch uses. */
typealias RequestContext = app.config.events.ConfigRequestType
