/*
 * Formatter wrapper whose internal constructor keeps creation inside this module.
 */
package app.format

class LongDateFormat internal constructor(formatter: Formatter) : BaseFormat(formatter)
