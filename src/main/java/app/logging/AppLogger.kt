package app.logging

/** The same log facade under the name these callers import. */
typealias AppLogger = logging.AppLogger
