package app.dialog.country

import app.locale.LocaleUtils

/** What the country picker shows: the list loaded for [language], a loading mark, or the load's [error]. */
data class CountryPickerState(
    val language: String = LocaleUtils.currentLanguage(),
    val countries: List<Any> = emptyList(),
    val isLoading: Boolean = false,
    val error: Throwable? = null,
)
