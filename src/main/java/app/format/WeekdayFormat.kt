/*
 * Typed Formatter wrapper; its internal constructor keeps instantiation within this module.
 */
package app.format

class WeekdayFormat internal constructor(formatter: Formatter) : BaseFormat(formatter)
