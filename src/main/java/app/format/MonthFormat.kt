/*
 * Typed BaseFormat around a Formatter, constructible only from within this module.
 */
package app.format

class MonthFormat internal constructor(formatter: Formatter) : BaseFormat(formatter)
