/*
 * BaseFormat subtype around a Formatter, creatable only inside this module.
 */
package app.format

class TimeZoneFormat internal constructor(formatter: Formatter) : BaseFormat(formatter)
