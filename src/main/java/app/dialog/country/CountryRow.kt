package app.dialog.country

import com.vk.auth.enterphone.choosecountry.Country

/** A row of the country picker's list: a letter header or a country. */
sealed interface CountryRow

/** The header above the countries whose names start with [letter]. */
data class LetterHeader(val letter: Char) : CountryRow

/** One country's row. */
data class CountryItem(@JvmField val country: Country) : CountryRow

/** A digit query ("+7", "49") keeps the countries whose telephone code starts with its digits. */
class QueryPredicate(private val query: String) : (Any?) -> Boolean {
    override fun invoke(row: Any?): Boolean = (row as CountryItem).country.phoneCode.startsWith(query.removePrefix("+"))
}

/** Orders country rows by name, so the letter headers rebuilt after sorting come once per letter. */
class CountryComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as CountryItem).country.i.compareTo((b as CountryItem).country.i)
}
