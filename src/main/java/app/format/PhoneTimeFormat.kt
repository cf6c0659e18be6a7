/*
 * Wraps a Formatter as its own BaseFormat type; only this module can construct it.
 */
package app.format

class PhoneTimeFormat internal constructor(formatter: Formatter) : BaseFormat(formatter)
