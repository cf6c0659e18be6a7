package app.format

import java.util.Locale

/** The localized strings the formatting functions use, for one [locale]. */
internal sealed class Strings(val locale: Locale)

/** Russian strings. */
internal class Russian(locale: Locale) : Strings(locale)

/** English strings, for every language other than Russian. */
internal class English(locale: Locale) : Strings(locale)
