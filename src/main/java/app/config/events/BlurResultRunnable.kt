package app.config.events

/** The source a config request is reported under: the kind of request that made it. */
typealias BlurResultRunnable = ConfigRequestType
