/*
 * Typed wrapper around a Formatter; the internal constructor limits creation to this module.
 */
package app.format

class ShortDateFormat internal constructor(formatter: Formatter) : BaseFormat(formatter)
